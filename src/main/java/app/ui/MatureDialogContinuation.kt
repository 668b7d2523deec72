package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.chatroom.model.AgeRestrictionSettings
import com.bytedance.ies.sdk.datachannel.DataChannel

  // getMatureDialog lambda: applies age restriction settings with value 4 through the room function service
  internal suspend fun matureDialogContinuation(channel: DataChannel?): Unit {
    TraceSection.begin("MatureDialogUtils@4af9.getMatureDialog\$2\$1")
    // Builds a new settings object on every call, setting only ageRestricted. All other fields
    // keep their defaults.
    val settings = AgeRestrictionSettings().apply { ageRestricted = 4 }
    // channel may be null and is passed on unchanged.
    ServiceLocator.get(IRoomFunctionService::class.java).applyAgeRestriction(settings, channel)
    TraceSection.end("MatureDialogUtils@4af9.getMatureDialog\$2\$1")
  }
