package app.ui;

/**
 * A section of a page (order submit, product detail) that works for the page's view model VM.
 */
public interface SectionContract<VM> {
}
