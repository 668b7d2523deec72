/*
 * Empty final class; it has no members and performs no work.
 */
package app.ui;

public final class PaymentStepMarker {}
