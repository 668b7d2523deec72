package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.aweme.compliance.api.model.Donor
import com.ss.android.ugc.aweme.compliance.api.model.UserStruct
import com.ss.android.ugc.tiktok.lite.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS0S0321000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS417S0200000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS66S0001000_23
import kotlin.jvm.internal.AwS68S1000000_23

val donorStyle = LazyFactory2.createLazy(AFwS201S0000000_23.`get$arr$`(0))

fun DonorAvatar(donor: Donor, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(1798819602)
    val changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(donor) else impl.changedInstance(donor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed1 and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val context = impl.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        if (impl.consume(SharedListHolder.sharedList) as Boolean) {
            impl.startReplaceGroup(327951298)
            val modifier = Modifier2.Companion
            val size = 56f
            ProvidedLocals.box(
                background(
                    BoxLayout2.border(c.LJIIL(modifier, size), 1.0f,
                        ThemeProvider2.colors(impl).borderColor(), CornerShapes.round(size)),
                    ThemeProvider2.colors(impl).backgroundColor(), CornerShapes.round(size)),
                impl, 0)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(328395559)
            val user: UserStruct? = donor.user
            val avatarUrl: String?
            val missingUrl: Int
            val urls: List<String>? = user?.avatarThumb?.urls
            if (user != null && urls != null) {
                avatarUrl = ListUtils17.firstUrl(urls)
                missingUrl = if (avatarUrl != null && avatarUrl.length != 0) 0 else 1
            } else {
                avatarUrl = null
                missingUrl = 1
            }
            if (missingUrl == 0) {
                impl.startReplaceGroup(328457466)
                val modifier = c.LJIIL(Modifier2.Companion, 56f)
                impl.startReplaceGroup(-1633490746)
                val donorChanged = (changed1 and 0xe) == 4 || (changed1 and 8) != 0 && impl.changedInstance(donor)
                val invalid = impl.changedInstance(context) or donorChanged
                var onClickValue = impl.rememberedValue()
                if (invalid || onClickValue === ComposerEmpty.empty) {
                    onClickValue = AwS417S0200000_23(donor, context, 2)
                    impl.updateRememberedValue(onClickValue)
                }
                val onClick = onClickValue as Function0<Unit>
                impl.endGroup(false)
                val modifier2 = ClickableModifiers.clickable(modifier, false, null, onClick, 7)
                impl.startReplaceGroup(1849434622)
                var factoryValue = impl.rememberedValue()
                if (factoryValue === ComposerEmpty.empty) {
                    factoryValue = AFwS256S0000000_23.`get$arr$`(2)
                    impl.updateRememberedValue(factoryValue)
                }
                val factory = factoryValue as Function1<Any, Unit>
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val urlChanged = impl.changed(avatarUrl)
                var updateValue = impl.rememberedValue()
                if (urlChanged || updateValue === ComposerEmpty.empty) {
                    updateValue = AwS68S1000000_23(avatarUrl, 0)
                    impl.updateRememberedValue(updateValue)
                }
                val update = updateValue as Function1<Any, Unit>
                impl.endGroup(false)
                ComposeLambdaDispatcher.androidView(factory, modifier2, update, impl, 6, 0)
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(329101708)
                val modifier = Modifier2.Companion
                val size = 56f
                val modifier1 = background(
                    BoxLayout2.border(c.LJIIL(modifier, size), 1.0f,
                        ThemeProvider2.colors(impl).borderColor(), CornerShapes.round(size)),
                    ThemeProvider2.colors(impl).backgroundColor(), CornerShapes.round(size))
                impl.startReplaceGroup(-1633490746)
                val invalid = ((changed1 and 0xe) == 4 || (changed1 and 8) != 0 && impl.changedInstance(donor)) or impl.changedInstance(context)
                var onClickValue = impl.rememberedValue()
                if (invalid || onClickValue === ComposerEmpty.empty) {
                    onClickValue = AwS417S0200000_23(donor, context, 3)
                    impl.updateRememberedValue(onClickValue)
                }
                val onClick = onClickValue as Function0<Unit>
                impl.endGroup(false)
                val modifier3 = ClickableModifiers.clickable(modifier1, false, null, onClick, 7)
                val measurePolicy = ProvidedLocals.boxMeasurePolicy(Alignment4.topStart, false)
                val hash = ApplierUtils.getNodeCount(impl)
                val localMap = impl.currentCompositionLocalMap()
                val modifier4 = ModifierMaterializer.materialize(impl, modifier3)
                val applier = impl.applier
                if (applier !is ApplierNode) {
                    ApplierUtils.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(DrawHost.Constants.nodeFactory)
                } else {
                    impl.useNode()
                }
                impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
                impl.set(localMap, DrawHost.Constants.setLocalMap)
                if (impl.inserting || impl.rememberedValue() != hash) {
                    impl.updateRememberedValue(hash)
                    impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
                }
                impl.set(modifier4, DrawHost.Constants.setModifier)
                val modifier5 = BoxModifierProvider.instance.applyModifier(modifier, Alignment4.center)
                val iconSize = 28f
                IconComposable.icon(ChipDefaults.personFill, null, modifier5,
                    ThemeProvider2.colors(impl).borderColor(), iconSize, iconSize, false, impl, 221232, 64)
                impl.endGroup(true)
                impl.endGroup(false)
            }
            impl.endGroup(false)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS174S0101000_23(donor, changed, 0)
    }
}

fun DonorInfo(donor: Donor, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(-2011020579)
    val changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(donor) else impl.changedInstance(donor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed1 and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier = PaddingModifiers.padding(Modifier2.Companion, 8f, 0.0f, 0.0f, 0.0f, 14)
        val arrangement = Arrangement.top
        val measurePolicy = RowMeasurePolicyFactory.rowPolicy(arrangement, Alignment4.centerHorizontally, impl, 0)
        val hash = ApplierUtils.getNodeCount(impl)
        val localMap = impl.currentCompositionLocalMap()
        val modifier1 = ModifierMaterializer.materialize(impl, modifier)
        val applier = impl.applier
        if (applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash) {
            impl.updateRememberedValue(hash)
            impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier1, DrawHost.Constants.setModifier)
        impl.startReplaceGroup(388339660)
        val anonymous = donor.anonymous
        var dateText = ""
        val name: String = if (anonymous) {
            StringResources.stringResource(R.string.adc, impl)
        } else {
            donor.user?.nickname ?: donor.user?.uniqueId ?: ""
        }
        impl.endGroup(false)
        val style = ThemeProvider2.typography(impl).nameStyle
        TextComposable.text(name, null, ThemeProvider2.colors(impl).textColor(), style, 0L, 0, 0, false, 0, null, null, impl, 0, 0, 2034)
        val timestamp = donor.timestamp
        if (timestamp != null && timestamp > 0L) {
            // timestamp is in seconds
            val date = Date(timestamp * 1000)
            val dateInstance = DateFormat.getDateInstance(2, Locale.getDefault())
            try {
                dateText = dateInstance.format(date)
            } catch (e: Exception) {
            }
        }
        impl.startReplaceGroup(388352897)
        if (dateText.length > 0) {
            ComposeRender.spacer(c.LJIIL(Modifier2.Companion, 4f), impl)
            val style2 = ThemeProvider2.typography(impl).dateStyle
            TextComposable.text(dateText, null, ThemeProvider2.colors(impl).subtextColor(), style2, 0L, 0, 0, false, 0, null, null, impl, 0, 0, 2034)
        }
        impl.endGroup(false)
        impl.startReplaceGroup(388361047)
        if (donor.isTopDonor) {
            ComposeRender.spacer(c.LJIIL(Modifier2.Companion, 4f), impl)
            TopDonorBadge(impl, 0)
        }
        impl.endGroup(false)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS174S0101000_23(donor, changed, 1)
    }
}

fun BackToFundraiserButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(-593979090)
    val changed1 = if ((changed and 6) == 0) {
        (if (impl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed1 and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier = Modifier2.Companion
        val modifier1 = PaddingModifiers.padding(c.LJ(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16f, 7)
        val measurePolicy = ProvidedLocals.boxMeasurePolicy(Alignment4.topStart, false)
        val hash = ApplierUtils.getNodeCount(impl)
        val localMap = impl.currentCompositionLocalMap()
        val modifier2 = ModifierMaterializer.materialize(impl, modifier1)
        val applier = impl.applier
        if (applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash) {
            impl.updateRememberedValue(hash)
            impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier2, DrawHost.Constants.setModifier)
        val boxScope = BoxModifierProvider.instance
        if (impl.consume(SharedListHolder.sharedList) as Boolean) {
            impl.startReplaceGroup(-814392647)
            ProvidedLocals.box(boxScope.applyModifier(c.LJIIL(modifier, 24f), Alignment4.centerStart), impl, 0)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-814219419)
            val icon = ChipDefaults.chevronLeftOffsetLtr
            val color = ThemeProvider2.colors(impl).textColor()
            val size = 24f
            IconComposable.icon(icon, "Back to Fundraiser",
                ClickableModifiers.clickable(boxScope.applyModifier(modifier, Alignment4.centerStart), false, null, onClick, 7),
                color, size, size, false, impl, 221232, 64)
            impl.endGroup(false)
        }
        val title = StringResources.stringResource(R.string.ad_, impl)
        val style = ThemeProvider2.typography(impl).titleStyle
        val color = ThemeProvider2.colors(impl).textColor()
        TextComposable.text(title, boxScope.applyModifier(modifier, Alignment4.center), color, style, 0L, 0, 0, false, 0, null, null, impl, 0, 0, 2032)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS174S0101000_23(changed, onClick, 2)
    }
}

fun DonorRow(donor: Donor, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(403314529)
    val changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(donor) else impl.changedInstance(donor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed1 and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier = Modifier2.Companion
        val padding = 8f
        val modifier1 = PaddingModifiers.padding(c.LJ(modifier, 1.0f), 0.0f, padding, 0.0f, padding, 5)
        val arrangement = Arrangement.start
        val top = Alignment4.top
        val measurePolicy = columnPolicy(arrangement, top, impl, 0)
        val hash = ApplierUtils.getNodeCount(impl)
        val localMap = impl.currentCompositionLocalMap()
        val modifier2 = ModifierMaterializer.materialize(impl, modifier1)
        val applier = impl.applier
        if (applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash) {
            impl.updateRememberedValue(hash)
            impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier2, DrawHost.Constants.setModifier)
        val rowScope = BadgeBox.instance
        val centerVertically = Alignment4.centerVertically
        val modifier3 = rowScope.align(modifier, centerVertically)
        val avatarPolicy = ProvidedLocals.boxMeasurePolicy(Alignment4.topStart, false)
        val avatarHash = ApplierUtils.getNodeCount(impl)
        val avatarLocalMap = impl.currentCompositionLocalMap()
        val modifier4 = ModifierMaterializer.materialize(impl, modifier3)
        if (impl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(avatarPolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(avatarLocalMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != avatarHash) {
            impl.updateRememberedValue(avatarHash)
            impl.apply(avatarHash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier4, DrawHost.Constants.setModifier)
        val donorChanged = changed1 and 0xe
        DonorAvatar(donor, impl, donorChanged)
        impl.endGroup(true)
        val modifier5 = rowScope.align(rowScope.weight(modifier, 1.0f, true), top)
        val infoPolicy = RowMeasurePolicyFactory.rowPolicy(Arrangement.top, Alignment4.centerHorizontally, impl, 0)
        val infoHash = ApplierUtils.getNodeCount(impl)
        val infoLocalMap = impl.currentCompositionLocalMap()
        val modifier6 = ModifierMaterializer.materialize(impl, modifier5)
        if (impl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(infoPolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(infoLocalMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != infoHash) {
            impl.updateRememberedValue(infoHash)
            impl.apply(infoHash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier6, DrawHost.Constants.setModifier)
        DonorInfo(donor, impl, donorChanged)
        impl.endGroup(true)
        val userAmount = donor.userAmount
        val amount = userAmount ?: ""
        val style = ThemeProvider2.typography(impl).amountStyle
        val color = ThemeProvider2.colors(impl).textColor()
        TextComposable.text(amount, rowScope.align(modifier, centerVertically), color, style, 0L, 0, 2, false, 1, null, null, impl, 102236160, 0, 1712)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS174S0101000_23(donor, changed, 3)
    }
}

fun DonorList(donors: ItemList7<Donor>, hasMore: Boolean, loading: Boolean, onLoadMore: Function0<Unit>,
              onBack: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(704564639)
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(donors) else impl.changedInstance(donors)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (impl.changedBoolean(hasMore)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (impl.changedBoolean(loading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed1 = changed1 or (if (impl.changedInstance(onLoadMore)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changed1 = changed1 or (if (impl.changedInstance(onBack)) 16384 else 8192)
    }
    if ((changed1 and 0x2493) == 9362 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier = Modifier2.Companion
        val modifier1 = c.LIZLLL(modifier)
        val padding = 16f
        val bottomPadding = 8f
        val modifier2 = PaddingModifiers.paddingEach(modifier1, padding, padding, padding, bottomPadding)
        val arrangement = Arrangement.top
        val measurePolicy = RowMeasurePolicyFactory.rowPolicy(arrangement, Alignment4.centerHorizontally, impl, 0)
        val hash = ApplierUtils.getNodeCount(impl)
        val localMap = impl.currentCompositionLocalMap()
        val modifier3 = ModifierMaterializer.materialize(impl, modifier2)
        val applier = impl.applier
        if (applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash) {
            impl.updateRememberedValue(hash)
            impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier3, DrawHost.Constants.setModifier)
        val columnScope = ModifierFactory2.instance
        BackToFundraiserButton(onBack, impl, (changed1 shr 12) and 0xe)
        val listState = CoroutineScopeFactory4.rememberState(0, impl, 0, 3)
        val modifier4 = columnScope.weight(modifier, 1.0f, true)
        val spacing = Arrangement.spacedBy(bottomPadding)
        impl.startReplaceGroup(5004770)
        val donorsChanged = if ((changed1 and 0xe) != 4 && ((changed1 and 8) == 0 || !impl.changedInstance(donors))) 0 else 1
        var contentValue = impl.rememberedValue()
        if (donorsChanged != 0 || contentValue === ComposerEmpty.empty) {
            contentValue = AwS585S0100000_23(donors, 5)
            impl.updateRememberedValue(contentValue)
        }
        val content = contentValue as Function1<Any, Unit>
        impl.endGroup(false)
        button(modifier4, listState, null, false, spacing, null, null, false, null, content, impl, 24576, 492)
        var loadMoreIndex = donors.size - 3
        if (loadMoreIndex < 0) {
            loadMoreIndex = 0
        }
        val hasMoreKey: Boolean = hasMore
        val loadingKey: Boolean = loading
        val countKey: Int = donors.size
        impl.startReplaceGroup(-1224400529)
        val invalid = ((changed1 and 0x1c00) == 2048) or (((changed1 and 0x70) == 32) or impl.changed(listState) or ((changed1 and 0x380) == 256) or impl.changedInt(loadMoreIndex))
        var effectValue = impl.rememberedValue()
        if (invalid || effectValue === ComposerEmpty.empty) {
            effectValue = DonorListPageCoroutine(hasMore, listState, loading, loadMoreIndex, onLoadMore, null)
            impl.updateRememberedValue(effectValue)
        }
        val effect = effectValue as Function2<Any, Any, Unit>
        impl.endGroup(false)
        launchedEffect(hasMoreKey, loadingKey, countKey, effect, impl)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS0S0321000_23(donors, hasMore, loading, onLoadMore, onBack, changed, 0)
    }
}

fun TopDonorBadge(composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(955326013)
    if (changed == 0 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier = Modifier2.Companion
        val primary = ThemeProvider2.colors(impl).primaryColor()
        val corner = 4f
        val modifier1 = background(modifier, primary, CornerShapes.round(corner))
        val innerPadding = 2f
        val modifier2 = PaddingModifiers.paddingAll(modifier1, innerPadding)
        val measurePolicy = ProvidedLocals.boxMeasurePolicy(Alignment4.topStart, false)
        val hash = ApplierUtils.getNodeCount(impl)
        val localMap = impl.currentCompositionLocalMap()
        val modifier3 = ModifierMaterializer.materialize(impl, modifier2)
        val applier = impl.applier
        if (applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash) {
            impl.updateRememberedValue(hash)
            impl.apply(hash, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier3, DrawHost.Constants.setModifier)
        val modifier4 = PaddingModifiers.padding(modifier, corner, 0.0f, corner, 0.0f, 10)
        val measurePolicy2 = columnPolicy(Arrangement.start, Alignment4.top, impl, 0)
        val hash2 = ApplierUtils.getNodeCount(impl)
        val localMap2 = impl.currentCompositionLocalMap()
        val modifier5 = ModifierMaterializer.materialize(impl, modifier4)
        if (impl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(DrawHost.Constants.nodeFactory)
        } else {
            impl.useNode()
        }
        impl.set(measurePolicy2, DrawHost.Constants.setMeasurePolicy)
        impl.set(localMap2, DrawHost.Constants.setLocalMap)
        if (impl.inserting || impl.rememberedValue() != hash2) {
            impl.updateRememberedValue(hash2)
            impl.apply(hash2, DrawHost.Constants.setCompositeKeyHash)
        }
        impl.set(modifier5, DrawHost.Constants.setModifier)
        val badge = BadgeBox.instance
        if (impl.consume(SharedListHolder.sharedList) as Boolean) {
            impl.startReplaceGroup(-21122572)
            ProvidedLocals.box(badge.align(background(ClipModifiers.clip(c.LJIIL(modifier, 8f), CornerShapes.circle), ThemeProvider2.colors(impl).accentColor(), BorderStroke2.rectangle), Alignment4.centerVertically), impl, 0)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-20853089)
            val icon = ChipDefaults.starFill
            val iconSize = 8f
            val accent = ThemeProvider2.colors(impl).accentColor()
            IconComposable.icon(icon, null, badge.align(modifier, Alignment4.centerVertically), accent, iconSize, iconSize, false, impl, 221232, 64)
            impl.endGroup(false)
        }
        val style = ThemeProvider2.typography(impl).badgeStyle
        val accent = ThemeProvider2.colors(impl).accentColor()
        TextComposable.text("Top Donor", PaddingModifiers.padding(badge.align(modifier, Alignment4.centerVertically), innerPadding, 0.0f, 0.0f, 0.0f, 14), accent, style, 0L,
            0, 0, false, 0, null, null, impl, 6, 0, 2032)
        impl.endGroup(true)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS66S0001000_23(changed, 0)
    }
}
