/*
 * Empty final class carrying no fields, methods or behaviour.
 */
package app.ui;

public final class PoiStubHolderE {}
