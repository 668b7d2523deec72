/*
 * Mutable bag of request settings with public fields; a new config starts enabled, with quantityC
 * at -1 and every other field at its Java default.
 */
package app.ui;

import java.util.List;

public final class SkylightRequestConfig {
    public boolean enabled;
    public EventHandler4 interceptor;
    public List<? extends SkylightItem> itemTypes;
    public Integer maxQuantity;
    public Integer minQuantity;
    public boolean needSplitRequest;
    public int quantityC;
    public SkylightPayloadProcessor reorderCallback;

    public SkylightRequestConfig() {
        this.enabled = true;
        this.quantityC = -1;
    }
}
