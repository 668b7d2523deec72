/*
 * Mutable wrapper around one int flag; equality and hashing use only that value, so two instances
 * holding the same flag are equal.
 */
package app.ui;

/**
 * 来自编辑页的识别标记，未设置时为 -1。
 *
 * @property needRecognize 识别标记
 */
public final class NeedRecognizeFromEditPage {
    public int needRecognize;

    public NeedRecognizeFromEditPage(int i) {
        this.needRecognize = i;
    }

    public NeedRecognizeFromEditPage() {
        // The no-argument form stores -1.
        this(-1);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal; otherwise only another instance of this class with the
        // same flag counts, and null fails the instanceof check.
        if (this != obj) {
            return (obj instanceof NeedRecognizeFromEditPage) && this.needRecognize == ((NeedRecognizeFromEditPage) obj).needRecognize;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the flag itself, matching equals; changing the field while the object is a
        // hash key breaks lookups.
        return this.needRecognize;
    }

    @Override
    public final String toString() {
        return "NeedRecognizeFromEditPage(needRecognize=" + this.needRecognize + ')';
    }
}
