/*
 * Member-less final class whose instances hold no data and have no behaviour.
 */
package app.ui;

public final class EmptyHolderC39 {}
