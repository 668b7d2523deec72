/*
 * Card data for a registered contact user that passes the user, order and the config's track info
 * to BaseMafItem.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.auth.model.RegisteredContactUser

/**
 * @Description contact组件MaF卡片数据类
 */
internal data class ContactMaFItem(
    override val user: RegisteredContactUser,
    private val order: Int,
    val config: ContactMatchConfig
): BaseMafItem(
    user,
    order,
    config.trackInfo
) {

    override fun getOrder(): Int = order
}
