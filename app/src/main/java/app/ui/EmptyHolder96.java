package app.ui;

// Fichier : app/ui/EmptyHolder96.java
public final class EmptyHolder96 {
}
