/*
 * Holds an Android Context that is fixed at construction and a pageInfo pair that callers may set
 * or replace afterwards.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class ContextState {
   public static final int DEFAULT_VALUE = 0;
   public final Context context;
   public Pair pageInfo;

   public ContextState(Context context) {
      this.context = context;
   }
}
