/*
 * Carries a title and a list of ServiceOption entries under the fixed native type code 2.
 */
package app.ui;

import java.util.List;

public final class NativeListPayload extends BoundedNativeType {

    public final String title;

    public final List<ServiceOption> options;

    /**
     * The no-argument form leaves both title and options null.
     */
    public NativeListPayload() {
        this(null, null);
    }

    public NativeListPayload(String title, List<ServiceOption> options) {
        super(2);
        this.title = title;
        this.options = options;
    }
}
