/*
 * Rebuilds a LogisticPanelModule from a Parcel by reading two optional nested areas, an optional
 * string map, an optional list of selection bars and an optional boolean, each behind a presence
 * flag and in written order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.AppendixArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LogisticPanelModuleCreator implements Parcelable.Creator<LogisticPanelModule> {
  @Override public LogisticPanelModule createFromParcel(Parcel in) {
    LogisticArea deliveryArea;
    if (in.readInt()==0) {
      deliveryArea = null;
    } else {
      deliveryArea = LogisticArea.CREATOR.createFromParcel(in);
    }
    AppendixArea appendixArea;
    if (in.readInt()==0) {
      appendixArea = null;
    } else {
      appendixArea = AppendixArea.CREATOR.createFromParcel(in);
    }
    java.util.Map<String, String> analysisMap;
    if (in.readInt()==0) {
      analysisMap = null;
    } else {
      int size = in.readInt();
      // LinkedHashMap keeps entries in the order they are read; a repeated key overwrites the
      // earlier value but keeps its first position, so a count of 3 with one duplicate key yields
      // 2 entries.
      analysisMap = new LinkedHashMap<>(size);
      for(int ix = 0; ix != size; ++ix) {
        // The key is read before the value because Java evaluates arguments left to right.
        analysisMap.put(in.readString(), in.readString());
      }
    }
    java.util.List<SelectionBar> selectionBars;
    if (in.readInt()==0) {
      selectionBars = null;
    } else {
      int size = in.readInt();
      selectionBars = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        // Each bar is read inline by SelectionBar's CREATOR; a negative count makes the ArrayList
        // constructor throw before any bar is read.
        selectionBars.add(SelectionBar.CREATOR.createFromParcel(in));
      }
    }
    Boolean enable;
    if (in.readInt()==0) {
      enable = null;
    } else {
      enable = in.readInt()!=0;
    }
    return new LogisticPanelModule(deliveryArea, appendixArea, analysisMap, selectionBars, enable);
  }

  @Override public LogisticPanelModule[] newArray(int size) {
    return new LogisticPanelModule[size];
  }
}
