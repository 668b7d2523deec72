/*
 * Single-method callback fired on submit; PlaybookSubmitAction implements it to report a step's
 * fields.
 */
package app.ui;

public interface SubmitCallback2 {
    void onSubmit();
}
