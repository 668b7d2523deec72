/*
 * Copies a log-data record into the widget's lazily held log data, then derives the widget's board
 * entrance from the copied parameters. A null argument resets the held record: parameters emptied,
 * id and name set to empty strings, and preview mode false. The entrance lookup reads back the
 * same held object that was just filled, so it sees the source's decoration_entrance value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinStateUpdater extends Lambda implements Function1 {
  public final PreviewBulletinEditWidget widget;

  public BulletinStateUpdater(PreviewBulletinEditWidget widget) {
    super(1);
    this.widget = widget;
  }

  @Override
  public final Object invoke(Object o) {
    DecorationEditLogData source = (DecorationEditLogData) o;
    DecorationEditLogData current = this.widget.lazyHolder.getValue();
    // Clearing first means keys absent from the source do not linger from an earlier call.
    current.commonParams.clear();
    HashMap sourceParams;
    if (source != null) {
      sourceParams = source.commonParams;
    } else {
      sourceParams = null;
    }

    if (sourceParams != null) {
      Iterator iterator = sourceParams.entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        ((HashMap) current.commonParams).put(entry.getKey(), entry.getValue());
      }
    }

    String text;
    if (source != null) {
      text = source.entryId;
    } else {
      text = null;
    }
    if (text == null) {
      text = "";
    }

    // Null ids and names become empty strings, so the held record never stores null here.
    current.entryId = text;
    if (source != null) {
      text = source.entryName;
    } else {
      text = null;
    }
    if (text == null) {
      text = "";
    }

    current.entryName = text;
    boolean previewMode = false;
    if (source != null) {
      previewMode = source.isPreviewMode;
    }

    current.isPreviewMode = previewMode;
    HashMap<String, String> logData = (this.widget.lazyHolder.getValue().commonParams);

    String entrance;
    if (logData != null) {
      entrance = logData.get("decoration_entrance");
    } else {
      entrance = null;
    }

    // With no decoration_entrance key the entrance falls back to live_take_page.
    if (entrance == null) {
      entrance = "live_take_page";
    }

    widget.boardEntrance = entrance;
    return Unit.INSTANCE;
  }
}
