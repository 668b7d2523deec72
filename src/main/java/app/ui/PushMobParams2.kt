/*
 * Copies push attribution (is_from_push, push_id, push_type) into event JSON, parameter builders
 * and log builders from three sources: the shared PushParamsHolder, an Aweme's mobParams, or a
 * Fragment's arguments. capturePushParamsFromIntent writes a launching Intent's extras into
 * PushParamsHolder.pushParams, and the aid-based methods read the holder through its getters.
 * Every method writes only when its push flag is above zero and otherwise adds nothing.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import org.json.JSONException
import org.json.JSONObject

object PushMobParams2 {
  /**
   * Writes only when the held push aid equals aid and the held flag is positive; a null held aid
   * never matches, and a null aid never matches a non-null held aid. The held flag is written as
   * is, so 2 stays 2.
   */
  @JvmStatic
  @Throws(JSONException::class)
  fun addPushParamsToJson(aid: String?, json: JSONObject) {
    val pushAid = PushParamsHolder.getPushAid()
    if (pushAid != null && pushAid == aid && PushParamsHolder.getPushFromFlag() > 0) {
        json.put("is_from_push", PushParamsHolder.getPushFromFlag())
        json.put("push_id", PushParamsHolder.getPushId())
        json.put("push_type", PushParamsHolder.getPushType())
    }
  }

  /**
   * Same test as addPushParamsToJson; note that putInt takes the value before the key.
   */
  @JvmStatic
  fun appendPushParamsFromAidMob(builder: ParamsBuilder, aid: String?) {
    val pushAid = PushParamsHolder.getPushAid()
    if (pushAid != null && pushAid == aid && PushParamsHolder.getPushFromFlag() > 0) {
        builder.putInt(PushParamsHolder.getPushFromFlag(), "is_from_push")
        builder.putString("push_id", PushParamsHolder.getPushId())
        builder.putString("push_type", PushParamsHolder.getPushType())
    }
  }

  /**
   * Same test and values as appendPushParamsFromAidMob, written to a log builder.
   */
  @JvmStatic
  fun appendPushParamsFromAidLog(builder: BaseLogBuilder, aid: String?) {
    val pushAid = PushParamsHolder.getPushAid()
    if (pushAid != null && pushAid == aid && PushParamsHolder.getPushFromFlag() > 0) {
        builder.putIntValue(PushParamsHolder.getPushFromFlag(), "is_from_push")
        builder.putStringValue("push_id", PushParamsHolder.getPushId())
        builder.putStringValue("push_type", PushParamsHolder.getPushType())
    }
  }

  /**
   * For each Aweme, when arguments has a positive is_from_push, stores it as a decimal string in
   * the Aweme's mob params with push_type and push_id, which are null if absent. A null list or
   * Bundle changes nothing.
   */
  @JvmStatic
  fun appendPushParamsToAwemes(arguments: Bundle?, models: List<Aweme>?) {
    if (models != null) {
      for (model in models) {
          if (arguments != null) {
              val pushFromFlag = arguments.getInt("is_from_push", 0)
              if (pushFromFlag > 0) {
                  model.appendMobParam("is_from_push", pushFromFlag.toString())
                  model.appendMobParam("push_type", if (arguments != null) arguments.getString("push_type") else null)
                  model.appendMobParam("push_id", if (arguments != null) arguments.getString("push_id") else null)
              }
          }
      }
    }
  }

  /**
   * A missing is_from_push, or one with a non-digit character, is replaced by "0" before parsing.
   * A positive value is logged as the constant 1, so a stored "3" logs 1.
   */
  @JvmStatic
  fun appendPushParamsFromAwemeLog(aweme: Aweme?, builder: BaseLogBuilder) {
    if (aweme != null) {
        val paramsMap = aweme.mobParams
        if (paramsMap != null) {
            val isFromPush = CastIntegerProtector.parseInt(paramsMap["is_from_push"]?.takeIf { TextUtils.isDigitsOnly(it) } ?: "0")
            if (isFromPush > 0) {
                builder.putIntValue(1, "is_from_push")
                builder.putStringValue("push_id", paramsMap["push_id"])
                builder.putStringValue("push_type", paramsMap["push_type"])
            }
        }
    }
  }

  /**
   * Same parsing and test as appendPushParamsFromAwemeLog, written to a parameter builder, again
   * with the constant 1.
   */
  @JvmStatic
  fun appendPushParamsFromAwemeMob(builder: ParamsBuilder, aweme: Aweme?) {
    if (aweme != null) {
        val paramsMap = aweme.mobParams
        if (paramsMap != null) {
            val isFromPush = CastIntegerProtector.parseInt(paramsMap["is_from_push"]?.takeIf { TextUtils.isDigitsOnly(it) } ?: "0")
            if (isFromPush > 0) {
                builder.putInt(1, "is_from_push")
                builder.putString("push_id", paramsMap["push_id"])
                builder.putString("push_type", paramsMap["push_type"])
            }
        }
    }
  }

  /**
   * Unlike the builder variants, the parsed value itself goes into the JSON, so a stored "3" is
   * written as 3.
   */
  @JvmStatic
  @Throws(JSONException::class)
  fun appendPushParamsToJsonFromAweme(json: JSONObject, aweme: Aweme?) {
    if (aweme != null) {
        val paramsMap = aweme.mobParams
        if (paramsMap != null) {
            val isFromPush = CastIntegerProtector.parseInt(paramsMap["is_from_push"]?.takeIf { TextUtils.isDigitsOnly(it) } ?: "0")
            if (isFromPush > 0) {
                json.put("is_from_push", isFromPush)
                json.put("push_id", paramsMap["push_id"])
                json.put("push_type", paramsMap["push_type"])
            }
        }
    }
  }

  /**
   * Reads the fragment's arguments; any positive is_from_push is written as 1, and push_id and
   * push_type are copied as stored.
   */
  @JvmStatic
  fun appendPushParamsFromFragmentMob(builder: ParamsBuilder, fragment: Fragment?) {
    if (fragment != null) {
        val arguments = fragment.getArguments()
        if (arguments != null && arguments.getInt("is_from_push", 0) > 0) {
            builder.putInt(1, "is_from_push")
            builder.putString("push_id", arguments.getString("push_id"))
            builder.putString("push_type", arguments.getString("push_type"))
        }
    }
  }

  /**
   * Same test and values as appendPushParamsFromFragmentMob, written to an EventBuilder9.
   */
  @JvmStatic
  fun appendPushParamsFromFragmentLog(builder: EventBuilder9, fragment: Fragment?) {
    if (fragment != null) {
        val arguments = fragment.getArguments()
        if (arguments != null && arguments.getInt("is_from_push", 0) > 0) {
            builder.putIntValue(1, "is_from_push")
            builder.putStringValue("push_id", arguments.getString("push_id"))
            builder.putStringValue("push_type", arguments.getString("push_type"))
        }
    }
  }

  /**
   * Each string extra falls back to an empty string when it is missing or when reading it throws.
   * The id extra is stored under push_aid.
   */
  @JvmStatic
  fun capturePushParamsFromIntent(intent: Intent) {
    val isFromPush = intent.getIntExtra("is_from_push", 0)
    val pushId = try {
      intent.getStringExtra("push_id") ?: ""
    }
    catch (e: Exception) { "" }
    
    val id = try {
      intent.getStringExtra("id") ?: ""
    }
    catch (e: Exception) { "" }
    
    val pushType = try {
      intent.getStringExtra("push_type") ?: ""
    }
    catch (e: Exception) { "" }
    
    val pushUserId = try {
      intent.getStringExtra("push_user_id") ?: ""
    }
    catch (e: Exception) { "" }

    // Both a positive flag and a non-empty push_id are needed; when this fails, values from an
    // earlier capture stay in the holder, because nothing here clears them.
    if (isFromPush > 0 && !TextUtils.isEmpty(pushId)) {
      val params = PushParamsHolder.pushParams
      params["is_from_push"] = isFromPush.toString()
      params["push_id"] = pushId
      params["push_aid"] = id
      params["push_type"] = pushType
      params["push_user_id"] = pushUserId
    }
  }
}
