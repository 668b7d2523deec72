/*
 * Interface of five methods: playbook change with two flags, step list update by source, key
 * resolution, readiness query and handler registration.
 */
package app.ui;

import java.util.List;

/**
 * Playbook event listener interface.
 */
public interface PlaybookListener2 {

    void onPlaybookChanged(PlaybookDetail playbookDetail, boolean isUserInitiated, boolean notify);

    void onListUpdated(int source, List steps);

    String resolveKey(String key);

    boolean isReady();

    void setCallback(PlaybookDetailHandler handler);
}
