package app.ui;

public final class ReservedSlot {}
