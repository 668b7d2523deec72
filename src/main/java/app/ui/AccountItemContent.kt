package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.LoginChooseAccountsFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS619S0100000_23
import uinode.NodeSetters

/**
 * One entry of the account chooser: avatar, display name (with a trailing marker when the
 * entry is the signed-in account), "@username" below it, and a trailing icon.
 */
class AccountItemContent(
    val avatarModelTag: String?,
    val fallbackNameModel: LoginChooseAccountsFragment,
    val primaryDisplayNameState: String?,
    val userIdState: String?,
    val usernameState: String?
) : ArityLambda(2), Function2<UiComposer, Int, Unit> {
    override fun invoke(
        composer: UiComposer,
        p1: Int
    ): Unit {
        // Nothing changed and skipping is allowed: reuse the previous composition.
        if (p1 and 3 == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier2.Companion
            val rowModifier = PaddingModifier.paddingAll(c.LJ(modifier, 1.0f), 12f)
            val rowAlignment = Alignments.centerVertically
            val loadedAvatarState = avatarModelTag
            val fallbackNameFragment = fallbackNameModel
            var primaryDisplayName = primaryDisplayNameState
            val userId = userIdState
            val usernameText = usernameState
            val rowMeasurePolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
            val rowCompositeKey = CompositionUtils.currentCompositeKeyHash(composer)
            val rowLocalMap = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.ComposeUiNodeCompanion.nodeFactory
            if (composer.currentApplier() !is UiApplier) {
                CompositionUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.ComposeUiNodeCompanion.setMeasurePolicy
            ComposerSetter.set(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.ComposeUiNodeCompanion.setLocalMap
            ComposerSetter.set(composer, rowLocalMap, setLocalMap)
            val setCompositeKeyHash = NodeSetters.ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.isInserting() || composer.rememberedValue() != rowCompositeKey) {
                composer.updateRememberedValue(rowCompositeKey)
                composer.applyToNode(rowCompositeKey, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.ComposeUiNodeCompanion.setModifier
            ComposerSetter.set(composer, rowMaterialized, setModifier)
            val rowScope = RowScopeImpl
            val networkRequest = WebUrl(loadedAvatarState)
            val placementModifier = c.LJI(c.LJIILL(modifier, 64f), 48f)
            val spacing = 16f
            val avatarModifier = PaddingModifier.padding(placementModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            composer.startReplaceGroup(1849434622)
            var onImageLoad = composer.rememberedValue()
            val empty = UiComposer.empty
            if (onImageLoad === empty) {
                onImageLoad = AFwS256S0000000_23.`get$arr$`(38)
                composer.updateRememberedValue(onImageLoad)
            }
            val imageLoadState = onImageLoad as (Any?) -> Unit
            composer.endReplaceGroup()
            RemoteImage.show(
                networkRequest,
                "avatar",
                avatarModifier,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                imageLoadState,
                null,
                composer,
                432,
                6,
                3064
            )
            val columnModifier = rowScope.weight(modifier, 1.0f, true)
            val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnCompositeKey = CompositionUtils.currentCompositeKeyHash(composer)
            val columnLocalMap = composer.currentLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            if (composer.currentApplier() !is UiApplier) {
                CompositionUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, columnMeasurePolicy, setMeasurePolicy)
            ComposerSetter.set(composer, columnLocalMap, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != columnCompositeKey) {
                composer.updateRememberedValue(columnCompositeKey)
                composer.applyToNode(columnCompositeKey, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, columnMaterialized, setModifier)
            var currentUserId = ""
            if (primaryDisplayName == null) {
                primaryDisplayName = ""
            }
            composer.startReplaceGroup(-836109243)
            val accountService = pluggableSpi(IAccountUserService::class.java) as IAccountUserService?
            if (accountService != null) {
                val curUserId = accountService.curUserId
                if (curUserId != null) {
                    currentUserId = curUserId
                }
            }
            // The signed-in account gets an extra trailing element next to its name.
            val trailingContent = if (currentUserId == userId) {
                ComposableBlocks.remember(573539441, AwS619S0100000_23(fallbackNameFragment, 13), composer)
            } else {
                null
            }
            composer.endReplaceGroup()
            fallbackNameFragment.accountNameRow(primaryDisplayName, trailingContent, null, composer, 0, 4)
            val usernameModifier = PaddingModifier.padding(modifier, 0.0f, 6f, 0.0f, 0.0f, 13)
            UiText.show(
                StringBuilders.build(StringBuilders.create().append('@').append(usernameText)),
                usernameModifier,
                AppTheme.colors(composer).secondaryText(),
                AppTheme.typography(composer).caption,
                0L,
                1,
                2,
                false,
                1,
                null,
                null,
                composer,
                102236208,
                0,
                1680
            )
            composer.endNode()
            val trailingIcon = AppIcons.rowAction
            val iconTint = AppTheme.colors(composer).iconTint()
            composer.startReplaceGroup(1849434622)
            var onIconClick = composer.rememberedValue()
            if (onIconClick === empty) {
                onIconClick = AFwS201S0000000_23.`get$arr$`(72)
                composer.updateRememberedValue(onIconClick)
            }
            val iconClick = onIconClick as () -> Unit
            composer.endReplaceGroup()
            UiIcon.show(
                trailingIcon,
                "",
                Clickables.clickable(modifier, false, null, iconClick, 7),
                iconTint,
                spacing,
                spacing,
                false,
                composer,
                221232,
                64
            )
            composer.endNode()
        }
    }
}
