package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import kotlin.jvm.internal.AFwS228S0000000_7
import services.AccountService
import tasks.PreloadTask

class MvChallengeDelegate(
    val challengeId: String?,
) : PreloadTask(), PriorityTask4 {

    var challenge: AVChallenge? = null

    init {
        setAction(AFwS228S0000000_7.`get$arr$`(25))
    }

    override fun getPriority(): TaskPriority9 {
        return TaskPriority9.P1
    }

    override fun isCancellable(): Boolean {
        return false
    }

    override fun isReady(): Boolean {
        return false
    }

    public override fun execute() {
        val challengeId = challengeId ?: return
        val firstCallback = ActivityCallback3(this, 6)
        val secondCallback = ActivityCallback3(this, 7)
        ChallengeLoader().load(challengeId, ChallengeLoadListener(firstCallback, secondCallback))
    }

    fun restoreChallenge(bundle: Bundle) {
        var text: String? = null
        bundle.getString("Key_challenge_id").also { text = it }
        (AccountService.challengeService as ChallengeProvider).loadChallenge(text, ActivityCallback3(this, 8))
    }

    fun toBundle(): Bundle? {
        val challenge = this.challenge ?: return null
        return Bundle().apply {
            ViewUtils5.putValue(this, "Key_mv_challenge", challenge)
        }
    }

    constructor() : this(
        challengeId = null
    )
}
