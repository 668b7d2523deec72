package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ogc.declaration.repo.AuthorDeclarationResponse
import kotlin.jvm.internal.AFwS177S0000000_3

/**
 * 缓存并提供作者声明信息的访问接口
 */
object AuthorDeclarationStore {
    /** 作者声明信息 */
    val authorDeclaration: AuthorDeclarationResponse?
        get() = if (AuthorDeclarationConfig.enabledLazy.value as Boolean) {
            runCatching {
                val json = (kevaLazy.value as Keva).getString("STORAGE_KEY_AUTHOR_DECLARATION_RESPONSE", "")
                GsonHelper.fromJsonString(json, AuthorDeclarationResponse::class.java)
            }.getOrNull()
        } else null

    val declarationLazy = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(523))
    val kevaLazy = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(524))
}
