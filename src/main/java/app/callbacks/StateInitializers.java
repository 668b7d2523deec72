/*
 * Value producers and mutators chosen by kind. Kind 0 returns a comma, kind 2 wraps a
 * MutableValueHolder in a new FragmentStateHolder, kind 6 sets an IntHolder to 150, and kind 8
 * stores Boolean.TRUE under PropertyKeys.flagKey. Kinds 1, 3, 4, 5 and 7 return Unit without
 * reading the argument, and unknown kinds return null.
 */
package app.callbacks;

import app.ui.FragmentStateHolder;
import app.ui.IntHolder;
import app.ui.MutableValueHolder;
import app.ui.PropertyContainer;
import app.ui.PropertyKey;
import app.ui.PropertyKeys;
import app.ui.PropertyRef;
import app.ui.TextSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StateInitializers implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public StateInitializers(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         return ",";
      case 1:
         return Unit.INSTANCE;
      case 2:
         MutableValueHolder valueHolder = (MutableValueHolder)arg;
         // A fresh FragmentStateHolder is returned on each call around the holder that was passed
         // in.
         return new FragmentStateHolder(valueHolder);
      case 3:
         return Unit.INSTANCE;
      case 4:
         return Unit.INSTANCE;
      case 5:
         return Unit.INSTANCE;
      case 6:
         ((IntHolder)arg).value = 150;
         return Unit.INSTANCE;
      case 7:
         return Unit.INSTANCE;
      case 8:
         PropertyContainer container = (PropertyContainer)arg;
         PropertyRef<Object>[] properties = TextSetter.properties;
         PropertyKey flagKey = PropertyKeys.flagKey;
         PropertyRef<Object>[] sameProperties = TextSetter.properties;
         Boolean flag = Boolean.TRUE;
         // The flag is written into the container that was passed in, and Unit is returned instead
         // of the container.
         container.putProperties(flagKey, flag);
         return Unit.INSTANCE;
      default:
         return null;
      }
   }
}
