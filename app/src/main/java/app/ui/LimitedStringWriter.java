/*
 * Collects written text into a StringWriter but stops for good once the character limit would be
 * passed.
 */
package app.ui;

import java.io.StringWriter;

public final class LimitedStringWriter extends StringWriter {
    public boolean truncated;
    public int charCount;
    private final int maxChars = 4000;

    @Override // java.io.StringWriter, java.io.Writer
    public final void write(String str, int off, int len) {
        if (this.truncated) {
            return;
        }
        // The whole write is dropped, not cut to fit. For example, with charCount 3990 and len 20,
        // 4010 exceeds 4000, so none of the 20 characters are kept and every later call returns at
        // once.
        if (this.charCount + len > this.maxChars) {
            this.truncated = true;
            return;
        }
        this.charCount += len;
        super.write(str, off, len);
    }
}
