/*
 * Reacts to the outcome of starting a playbook entity. If the start went ahead, it gives the
 * entity's entry tracker a weak reference to the task and the current time. It then asks the
 * entity to start the playbook, using its view model as the lifecycle owner. In every case the
 * entity's starting flag is cleared.
 */
package app.ui;

import java.lang.ref.WeakReference;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookSaveCallback implements InteractionStartCallback {
   public final PlaybookTask task;
   public final BasePlaybookEntity entity;

   public PlaybookSaveCallback(BasePlaybookEntity entity, PlaybookTask task) {
      this.entity = entity;
      this.task = task;
   }

   @Override
   public final void onStartAborted() {
      this.entity.starting = false;
   }

   @Override
   public final void onStartResult(boolean success, boolean started) {
      // Only started is checked; success is not read here.
      if (started) {
         PlaybookRecordListener tracker = this.entity.entryTracker;
         if (tracker != null) {
            tracker.setPlaybookRef(new WeakReference<>(this.task));
         }

         tracker = this.entity.entryTracker;
         if (tracker != null) {
            tracker.setTimestamp(System.currentTimeMillis());
         }

         BasePlaybookEntity playbookEntity = this.entity;
         PlaybookTask playbookTask = this.task;
         PlaybookRecordListener recordListener = playbookEntity.entryTracker;
         LifecycleHolder7 owner = playbookEntity.getViewModel();
         Playbook playbook = this.entity.playbook;
         // The playbook id is null when the entity has no playbook. The play type "playbook", the
         // empty extra and the "playbook_entity" source are fixed here.
         playbookEntity.startPlaybook(playbookTask, recordListener, owner, "playbook", playbook != null ? Long.valueOf(playbook.playbookId) : null, "", "playbook_entity");
      }

      // The flag is cleared here after startPlaybook and also in onStartAborted, so both a result
      // and an abort end with it cleared.
      this.entity.starting = false;
   }
}
