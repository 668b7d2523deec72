/*
 * Reads an int or long extra from an Intent without throwing. A missing bundle, a failing lookup,
 * an unparsable string or a value of another type all yield the fallback. String extras are
 * parsed; other values must already be the boxed target type.
 */
package app.ui;

import android.content.Intent;
import android.os.BaseBundle;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

public final class IntentExtras2 {
  public static int getIntExtraSafe(int defaultInt, String key, Intent intent){
    Object extraVal = null;
    BaseBundle extras;
    try{
      extras = intent.getExtras();
      if(extras == null){
        return defaultInt;
      }
    }catch (Exception e){
      return defaultInt;
    }

    try{
      // Bundle access can fail while unpacking its contents. Such errors, including
      // OutOfMemoryError, leave extraVal null so the default is returned.
      extraVal = extras.get(key);
    }catch (Exception | OutOfMemoryError e){
    }

    if(extraVal == null){
      return defaultInt;
    }

    if(extraVal instanceof String){
      try{
        return CastIntegerProtector.parseInt((String)extraVal);
      }catch (NumberFormatException e){
        return defaultInt;
      }
    }

    try{
      // Only a boxed Integer passes here. A Long such as 5L throws ClassCastException and yields
      // defaultInt.
      return (Integer)extraVal;
    }catch (ClassCastException cce){
      return defaultInt;
    }
  }

  public static long getLongExtraSafe(Intent intent, String key){
    BaseBundle bundle;
    Object extraVal = null;
    // The same -1 is returned on every failure path, so callers cannot tell it from a stored -1.
    long rtn = -1;
    try {
      bundle = intent.getExtras();
    } catch (Exception e) {
      bundle = null;
    }
    if (bundle == null) {
      return rtn;
    }
    try {
      extraVal = bundle.get(key);
    } catch (Exception e) {
      //fall through
    } catch (OutOfMemoryError e) {
    }
    if (extraVal == null) {
      return rtn;
    }
    if (extraVal instanceof String) {
      try {
        return CastLongProtector.parseLong(extraVal.toString());
      } catch (NumberFormatException e) {
        return rtn;
      }
    }
    try {
      return  ((Long) extraVal).longValue();
    } catch (ClassCastException e) {
      return rtn;
    }
  }
}
