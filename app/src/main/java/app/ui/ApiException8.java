/*
 * Unchecked Android runtime exception that carries a block reason code, a block text and a
 * feedback link. All three are set once in the constructor and are read back through getters.
 */
package app.ui;

import android.util.AndroidRuntimeException;

public final class ApiException8 extends AndroidRuntimeException {

	public final int blockReason;
    public final String blockText;
    public final String feedBackLink;
    
    /**
     * These getter names mention a drama tab, but they simply return the plain blockReason and
     * blockText fields.
     */
    public final int getDramaTabBlockReason() {
        return this.blockReason;
    }
    
    public final String getDramaTabBlockText() {
        return this.blockText;
    }
    
    public final String getFeedBackLink() {
        return this.feedBackLink;
    }
    
    public ApiException8(int blockReason, String blockText, String feedBackLink) {
        this.blockReason = blockReason;
        this.blockText = blockText;
        this.feedBackLink = feedBackLink;
    }
}
