package app.ui;

public final class ObfuscatedExceptionCompanion {
}
