/*
 * Wraps one of two view kinds, fixed at construction by useLynxCard: the KitView when true, the
 * SparkView otherwise. Each method acts only on the field that matches the flag, so setting the
 * other field has no effect. The matching field may still be null; then close and sendEvent do
 * nothing and the getters return null.
 */
package app.ui;

import android.view.View;

import org.json.JSONObject;

public final class MixSparkView {
    public static final int DEFAULT_FLAG = 0;
    public final boolean useLynxCard;
    public KitView kitView;
    public SparkView sparkView;

    public MixSparkView(boolean z) {
        this.useLynxCard = z;
    }

    public final void close() {
        if (this.useLynxCard) {
            KitView kitView = this.kitView;
            if (kitView != null) {
                kitView.destroy(true);
                return;
            }
            return;
        }
        SparkView sparkView = this.sparkView;
        if (sparkView != null) {
            boolean flag = SparkView.globalFlag;
            sparkView.recycle(true);
        }
    }

    /**
     * The id is read from the hybrid context of the active view. It is null if that view or its
     * context is missing.
     */
    public final String getContainerId() {
        String containerId = null;
        if (this.useLynxCard) {
            KitView kitView = this.kitView;
            if (kitView != null) {
                HybridContext hybridContext = kitView.getHybridContext();
                if (hybridContext != null) {
                    containerId = hybridContext.containerId;
                }
            }
        } else {
            SparkView sparkView = this.sparkView;
            if (sparkView != null) {
                HybridContext hybridContext = sparkView.hybridContext;
                if (hybridContext != null) {
                    return hybridContext.containerId;
                }
            }
        }
        return containerId;
    }

    /**
     * In spark mode the SparkView itself is the returned view; in lynx mode the kit view supplies
     * its own view.
     */
    public final View getView() {
        if (this.useLynxCard) {
            KitView kitView = this.kitView;
            if (kitView != null) {
                return kitView.getView();
            }
            return null;
        }
        return this.sparkView;
    }

    public final void sendEvent(String str, JSONObject jSONObject) {
        if (this.useLynxCard) {
            KitView kitView = this.kitView;
            if (kitView != null) {
                kitView.sendEvent(str, jSONObject);
                return;
            }
            return;
        }
        SparkView sparkView = this.sparkView;
        if (sparkView != null) {
            sparkView.sendEvent(str, jSONObject);
        }
    }
}
