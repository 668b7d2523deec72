/*
 * Implements EmojiButtonBinder by packing each call's arguments into a task object and handing it,
 * with the assem, to AssemRunner.run; neither method does other work here.
 */
package app.ui

import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.ability.RequestKeyboardAbility
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.`BulletinEmojiButtonAssem$onViewCreated$1$1`
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.`BulletinEmojiButtonAssem$onViewCreated$1$2`
import kotlin.jvm.internal.AwS33S0301000_2
import kotlin.jvm.internal.AwS93S0201000_2

object BulletinEmojiActions : EmojiButtonBinder {

    override fun bindEmojiClick(
        assem: UIAssem,
        ui: `BulletinEmojiButtonAssem$onViewCreated$1$1`,
        data: `BulletinEmojiButtonAssem$onViewCreated$1$2`
    ) {
        // The assem, ui and data are passed to the task unchanged, along with a fixed trailing 1.
        AssemRunner.run(assem, AwS33S0301000_2(assem, ui, data, 1))
    }

    override fun bindKeyboardAbility(
        assem: UIAssem,
        src: RequestKeyboardAbility,
        originalId: Int
    ) {
        // originalId is forwarded as is, with no checks at this point.
        AssemRunner.run(assem, AwS93S0201000_2(assem, src, originalId, 1))
    }
}
