/*
 * Empty abstract base for the entries that SectionAdapter lists and binds.
 */
package app.ui;

public abstract class SectionItem {}
