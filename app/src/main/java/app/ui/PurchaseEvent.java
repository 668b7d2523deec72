package app.ui;

/**
 * Purchase panel events.
 */
public abstract class PurchaseEvent {}
