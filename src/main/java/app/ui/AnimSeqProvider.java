/*
 * Exposes two AnimSeqShowMgr instances, one through getPrimaryManager and one through
 * getSecondaryManager.
 */
package app.ui;

public interface AnimSeqProvider {
    AnimSeqShowMgr getSecondaryManager();

    AnimSeqShowMgr getPrimaryManager();
}
