/*
 * Enumerates four graph kinds as plain constants, with no values or behavior attached.
 */
package app.ui;

public enum GraphType {
    LV_GRAPH_TYPE,
    AWESOME_GRAPH_TYPE,
    QR_CODE_GRAPH,
    PREVIEW_EFFECT_GRAPH
}
