/*
 * Setting-page listener that also receives the started task and its start time.
 */
package app.ui;

import java.lang.ref.WeakReference;

public interface PlaybookRecordListener extends PlaybookSettingPageListener {
   void setPlaybookRef(WeakReference<PlaybookTask> playbookRef);

   void setTimestamp(long timestamp);
}
