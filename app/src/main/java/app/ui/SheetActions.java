/*
 * Contract for a sheet's content: title, body text, confirm and cancel labels with their actions,
 * two icons, and dismiss and extra actions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SheetActions {
   String getTitle();

   String getContent();

   String getConfirmLabel();

   Function0<Unit> getConfirmAction();

   String getCancelLabel();

   Function0<Unit> getCancelAction();

   TaskImageInfo getPrimaryIcon();

   TaskImageInfo getSecondaryIcon();

   Function0<Unit> getDismissAction();

   Function0<Unit> getExtraAction();
}
