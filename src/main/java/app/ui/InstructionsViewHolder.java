/*
 * Binds the web instructions text from the detail data to a single text row and hides the row when
 * there is no text.
 */
package app.ui;

import android.text.TextUtils;

public final class InstructionsViewHolder extends LiveCenterViewHolder {

    public final ScalableTextView2 instructionsView;

    public InstructionsViewHolder(ScalableTextView2 instructionsView, LiveCenterHost host) {
        super(instructionsView, host);
        this.instructionsView = instructionsView;
    }

    @Override
    public void bindItem(int position) {
        String webInstructions = getDetailData() != null ? getDetailData().webInstructions : null;
        // Visibility 0 and 8 are View.VISIBLE and View.GONE; null or empty text hides the row.
        if (!TextUtils.isEmpty(webInstructions)) {
            ViewUtils5.setVisibility(this.instructionsView, 0);
            this.instructionsView.setText(getDetailData() != null ? getDetailData().webInstructions : null);
        } else {
            ViewUtils5.setVisibility(this.instructionsView, 8);
        }
    }
}
