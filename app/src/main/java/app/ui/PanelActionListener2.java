/*
 * Callback interface for panel actions: two submit variants with the same thirteen-argument
 * signature, plus progress, message, cancel, select and dismiss notifications. Values are passed
 * by position, so callers and implementers must agree on the argument order.
 */
package app.ui;

import java.util.List;

public interface PanelActionListener2 {
    void onSubmit(boolean z, boolean z2, boolean z3, String str, String str2, boolean z4, String str3, String str4, String str5, int i, List list, String str6, boolean z5);

    void onSubmitDetailed(boolean z, boolean z2, boolean z3, String str, String str2, boolean z4, String str3, String str4, String str5, int i, List list, String str6, boolean z5);

    void onProgress(int i, int i2, String str);

    void onMessage(int i, String str);

    void onCancel();

    void onSelect(String str, boolean z);

    void onDismiss(String str);
}
