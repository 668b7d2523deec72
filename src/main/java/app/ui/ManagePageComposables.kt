package app.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS25S0401000_23
import kotlin.jvm.internal.AwS417S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23
import kotlin.jvm.internal.AwS652S0100000_23
import kotlin.jvm.internal.AwS6S0302000_23
import app.compose.BoxPolicies
import app.compose2.UiNode

fun ShowConfirmDialog(
    panSceneName: String,
    reasons: String,
    onConfirm: () -> Unit,
    panelName: String,
    onDissmiss: () -> Unit,
    contentComposer: UiComposer,
    changed: Int
) {
    val composer = contentComposer.startRestartGroup(-511124854)
    // Change flags: three bits per parameter, as the restart group expects.
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changed(panSceneName)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(reasons)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onConfirm)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(panelName)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onDissmiss)) 16384 else 8192
    }
    if ((dirty and 0x2493) != 9362 || !composer.isSkipping()) {
        AlertDialog3.alertDialog(
            onDissmiss, false, null, false, null, null, panSceneName, null, null,
            ComposeLambdas.lambdaFor(-1946186123, PermissionDialogContent(panelName, reasons, onDissmiss, onConfirm), composer),
            null, composer,
            ((dirty shr 12) and 0xe) or 0x30000c00 or ((dirty shl 18) and 0x380000), 0, 1462
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = ConfirmDialogRestart(panSceneName, reasons, onConfirm, panelName, onDissmiss, changed)
    }
}

fun ShowRefreshAction(model: ManagePageViewModel, contentComposer: UiComposer, changed: Int) {
    val composer = contentComposer.startRestartGroup(-710876739)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(model)) 4 else 2) or changed else changed
    if ((dirty and 3) != 2 || !composer.isSkipping()) {
        val content = ComposeLambdas.lambdaFor(-418693828, AwS619S0100000_23(model, 20), composer)
        val actionText = StringResources.stringFor(R.string.m7k, composer)
        composer.startReplaceGroup(5004770)
        val invalid = composer.changedInstance(model)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === UiComposer.empty) {
            remembered = AwS550S0100000_23(model, 91)
            composer.updateRememberedValue(remembered)
        }
        val onAction = remembered as () -> Unit
        composer.endGroup(false)
        ComposeAssert.show(content, null, null, actionText, null, onAction, composer, 6, 22)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = AwS174S0101000_23(model, changed, 29)
    }
}

fun ManagePageContent(
    statusBarHeight: PageHost,
    toastController: () -> Unit,
    i18nController: () -> Unit,
    managePageViewModel: ManagePageViewModel,
    contentComposer: UiComposer,
    changed: Int
) {
    val composer = contentComposer.startRestartGroup(83429481)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changedInstance(statusBarHeight)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(toastController)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(i18nController)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(managePageViewModel)) 2048 else 1024
    }
    if ((dirty and 0x493) != 1170 || !composer.isSkipping()) {
        // The view model's flows, collected as state.
        val pageState = StateCollectors.collectAsState(managePageViewModel.uiState, composer, 0)
        val accountsState = StateCollectors.collectAsState(managePageViewModel.accounts, composer, 0)
        val toastState = StateCollectors.collectAsState(managePageViewModel.toastText, composer, 0)

        composer.startReplaceGroup(5004770)
        val initInvalid = composer.changedInstance(managePageViewModel)
        var initEffect = composer.rememberedValue()
        if (initInvalid || initEffect === UiComposer.empty) {
            initEffect = ManagePageInitEffect(managePageViewModel, null)
            composer.updateRememberedValue(initEffect)
        }
        val onInit = initEffect as Function2<*, *, *>
        composer.endGroup(false)
        Effects.launchedEffect(Unit, onInit, composer)

        val stateValue = pageState.value
        composer.startReplaceGroup(-1746271574)
        val stateInvalid = composer.changed(pageState) or composer.changedInstance(statusBarHeight)
        var stateEffect = composer.rememberedValue()
        if (stateInvalid || stateEffect === UiComposer.empty) {
            stateEffect = PageStateEffect("ManagePage", statusBarHeight, pageState, null)
            composer.updateRememberedValue(stateEffect)
        }
        val onStateChange = stateEffect as Function2<*, *, *>
        composer.endGroup(false)
        Effects.launchedEffect(stateValue, onStateChange, composer)

        val toastText = toastState.value as String?
        composer.startReplaceGroup(-1428624764)
        if (toastText != null) {
            composer.startReplaceGroup(5004770)
            val toastInvalid = composer.changedInstance(managePageViewModel)
            var toastDone = composer.rememberedValue()
            if (toastInvalid || toastDone === UiComposer.empty) {
                toastDone = AwS550S0100000_23(managePageViewModel, 92)
                composer.updateRememberedValue(toastDone)
            }
            val onToastShown = toastDone as () -> Unit
            composer.endGroup(false)
            Toasts.show(toastText, null, 0L, false, false, onToastShown, composer, 0, 30)
        }
        composer.endGroup(false)

        if (pageState.value is AccountMenuState) {
            composer.startReplaceGroup(-1428619403)
            val menuState = pageState.value as? AccountMenuState
            if (menuState != null) {
                val accountType = menuState.account.accountType()
                composer.startReplaceGroup(5004770)
                val firstInvalid = composer.changedInstance(managePageViewModel)
                var firstAction = composer.rememberedValue()
                if (firstInvalid || firstAction === UiComposer.empty) {
                    firstAction = AwS550S0100000_23(managePageViewModel, 93)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirst = firstAction as () -> Unit
                composer.endGroup(false)
                composer.startReplaceGroup(5004770)
                val secondInvalid = composer.changedInstance(managePageViewModel)
                var secondAction = composer.rememberedValue()
                if (secondInvalid || secondAction === UiComposer.empty) {
                    secondAction = AwS550S0100000_23(managePageViewModel, 94)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as () -> Unit
                composer.endGroup(false)
                composer.startReplaceGroup(5004770)
                val dismissInvalid = composer.changedInstance(managePageViewModel)
                var dismissAction = composer.rememberedValue()
                if (dismissInvalid || dismissAction === UiComposer.empty) {
                    dismissAction = AwS550S0100000_23(managePageViewModel, 95)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endGroup(false)
                ShowRetryDialog(accountType, onFirst, onSecond, onDismiss, composer, 0)
            }
            composer.endGroup(false)
        } else if (pageState.value is RefreshState) {
            composer.startReplaceGroup(-1337198226)
            ShowRefreshAction(managePageViewModel, composer, (dirty shr 9) and 0xe)
            composer.endGroup(false)
        } else if (pageState.value is AccountConfirmState) {
            composer.startReplaceGroup(-1428605478)
            val confirmState = pageState.value as? AccountConfirmState
            if (confirmState != null) {
                val title: String
                if (confirmState.account.accountType() == 1) {
                    composer.startReplaceGroup(-1524286814)
                    title = TextFormats.format(
                        StringResources.stringFor(R.string.m7r, composer),
                        Arrays.copyOf(arrayOf<Any?>(confirmState.account.name()), 1)
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1524114299)
                    title = TextFormats.format(
                        StringResources.stringFor(R.string.m7q, composer),
                        Arrays.copyOf(arrayOf<Any?>(confirmState.account.name()), 1)
                    )
                    composer.endGroup(false)
                }
                val confirmText = StringResources.stringFor(R.string.m7u, composer)
                composer.startReplaceGroup(5004770)
                val confirmInvalid = composer.changedInstance(managePageViewModel)
                var confirmAction = composer.rememberedValue()
                if (confirmInvalid || confirmAction === UiComposer.empty) {
                    confirmAction = AwS550S0100000_23(managePageViewModel, 96)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.endGroup(false)
                val dismissText = StringResources.stringFor(R.string.m7t, composer)
                composer.startReplaceGroup(5004770)
                val dismissInvalid = composer.changedInstance(managePageViewModel)
                var dismissAction = composer.rememberedValue()
                if (dismissInvalid || dismissAction === UiComposer.empty) {
                    dismissAction = AwS550S0100000_23(managePageViewModel, 97)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endGroup(false)
                ShowConfirmDialog(title, confirmText, onConfirm, dismissText, onDismiss, composer, 0)
            }
            composer.endGroup(false)
        } else if (pageState.value is AccountNoticeState) {
            composer.startReplaceGroup(-1428578417)
            val noticeState = pageState.value as? AccountNoticeState
            if (noticeState != null) {
                val title = TextFormats.format(
                    StringResources.stringFor(R.string.m7p, composer),
                    Arrays.copyOf(arrayOf<Any?>(noticeState.account.name()), 1)
                )
                val confirmText = StringResources.stringFor(R.string.m7v, composer)
                composer.startReplaceGroup(5004770)
                val confirmInvalid = composer.changedInstance(managePageViewModel)
                var confirmAction = composer.rememberedValue()
                if (confirmInvalid || confirmAction === UiComposer.empty) {
                    confirmAction = AwS550S0100000_23(managePageViewModel, 98)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.endGroup(false)
                val dismissText = StringResources.stringFor(R.string.m7t, composer)
                composer.startReplaceGroup(5004770)
                val dismissInvalid = composer.changedInstance(managePageViewModel)
                var dismissAction = composer.rememberedValue()
                if (dismissInvalid || dismissAction === UiComposer.empty) {
                    dismissAction = AwS550S0100000_23(managePageViewModel, 99)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endGroup(false)
                ShowConfirmDialog(title, confirmText, onConfirm, dismissText, onDismiss, composer, 0)
            }
            composer.endGroup(false)
        } else if (pageState.value is GeneralConfirmState) {
            composer.startReplaceGroup(-1428559473)
            if (pageState.value is GeneralConfirmState) {
                val title = StringResources.stringFor(R.string.m7o, composer)
                val confirmText = StringResources.stringFor(R.string.m7u, composer)
                composer.startReplaceGroup(5004770)
                val confirmInvalid = composer.changedInstance(managePageViewModel)
                var confirmAction = composer.rememberedValue()
                if (confirmInvalid || confirmAction === UiComposer.empty) {
                    confirmAction = AwS550S0100000_23(managePageViewModel, 100)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.endGroup(false)
                val dismissText = StringResources.stringFor(R.string.m7s, composer)
                composer.startReplaceGroup(5004770)
                val dismissInvalid = composer.changedInstance(managePageViewModel)
                var dismissAction = composer.rememberedValue()
                if (dismissInvalid || dismissAction === UiComposer.empty) {
                    dismissAction = AwS550S0100000_23(managePageViewModel, 101)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endGroup(false)
                ShowConfirmDialog(title, confirmText, onConfirm, dismissText, onDismiss, composer, 0)
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1335172903)
            composer.endGroup(false)
        }

        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(1849434622)
        var rememberedColor = composer.rememberedValue()
        if (rememberedColor === UiComposer.empty) {
            rememberedColor = ThemeAttrResolver2.resolveColor(R.attr.yz, context)
            composer.updateRememberedValue(rememberedColor)
        }
        val pageColor = rememberedColor as Int?
        composer.endGroup(false)
        val base = UiModifier
        val fillModifier = c.LIZLLL(base)
        val backgroundModifier = pageColor?.let {
            BackgroundModifier.background(base, ColorValue.fromArgb(it), RectangleShapes.rectangle)
        } ?: base
        val rootModifier = fillModifier.then(backgroundModifier)

        // Root box node.
        val boxPolicy = BoxPolicies.measurePolicy(Alignment2.boxContent, false)
        val boxKeyHash = ComposeNodes.keyHash(composer)
        val boxLocalMap = composer.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, rootModifier)
        val nodeFactory = UiNode.constructor
        if (composer.applier !is NodeApplier<*>) {
            ComposeNodes.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.setMeasurePolicy
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = UiNode.setLocalMap
        NodeUpdater.set(composer, boxLocalMap, setLocalMap)
        val setKeyHash = UiNode.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash)
            composer.applyValue(boxKeyHash, setKeyHash)
        }
        val setModifier = UiNode.setModifier
        NodeUpdater.set(composer, boxModifier, setModifier)

        val boxScope = BoxAligner
        val titleBarModifier = boxScope.align(base, Alignment2.topBar)
        val zero = 0f
        TitleBars.titleBar(
            Paddings.padding(titleBarModifier, zero, 10f, zero, zero), false, 0L, ColorValue.fromArgb(0), null,
            ComposeLambdas.lambdaFor(-537675834, AwS619S0100000_23(toastController, 21), composer), null,
            ComposeLambdas.lambdaFor(-1507566332, AwS619S0100000_23(managePageViewModel, 22), composer),
            composer, 12782592, 86
        )

        if (pageState.value is PermissionIdle) {
            composer.startReplaceGroup(-868560648)
            val fillElement: FillElement = c.LIZJ
            val illustrationType = IllustrationType.IllustrationS
            val pageEmptyIcon = Painters.painterFor(Illustrations.noContent, composer)
            val emptyTitle = StringResources.stringFor(R.string.m6z, composer)
            val emptySubtitle = StringResources.stringFor(R.string.m6y, composer)
            EmptyStateView2.show(
                fillElement, false, null, SizeMode.FillContainer, illustrationType, pageEmptyIcon, null,
                emptyTitle, emptySubtitle,
                ComposableLambdaHolder.placeholder(composer, managePageViewModel),
                null, composer, 805334022, 0, 1094
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-867464178)
            val spacing = AlignmentDefaults.spacedBy(12f)
            val listModifier = ScrollingModifiersKt.verticalScroll(
                Paddings.paddingWithDefaults(c.LIZJ, 0.0f, 52f, 0.0f, 80f, 5),
                ScrollingModifiersKt.rememberScrollState(composer),
                false,
                14
            )
            val listPolicy = ColumnPolicies.measurePolicy(spacing, Alignment2.listHorizontal, composer, 6)
            val listKeyHash = ComposeNodes.keyHash(composer)
            val listLocalMap = composer.currentLocalMap()
            val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
            if (composer.applier !is NodeApplier<*>) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, listPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, listLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                composer.updateRememberedValue(listKeyHash)
                composer.applyValue(listKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, listMaterialized, setModifier)
            val columnScope = ColumnWeights
            val displayData = accountsState.value as List<AccountItem>?
            composer.startReplaceGroup(299092604)
            if (displayData != null) {
                val headerText = StringResources.stringFor(R.string.m88, composer)
                val headerStyle = ThemeProvider.typography(composer).sectionTitle
                val horizontal = 24f
                TextComponent3.text(
                    headerText,
                    c.LJ(Paddings.padding(base, horizontal, 36f, horizontal, 20f), 1.0f),
                    ThemeProvider.colors(composer).sectionTitleColor(),
                    headerStyle,
                    0L, 3, 0, false, 0, null, null, composer, 0, 0, 2000
                )
                if (!displayData.isEmpty()) {
                    composer.startReplaceGroup(-1785040064)
                    for (permItem in displayData) {
                        var desc: String
                        if (permItem.accountType() == 1) {
                            composer.startReplaceGroup(-9762588)
                            desc = StringResources.stringFor(R.string.m82, composer)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-9759065)
                            desc = StringResources.stringFor(R.string.m85, composer)
                            composer.endGroup(false)
                        }
                        val linkedItem = permItem as? LinkedAccountItem
                        composer.startReplaceGroup(-473212301)
                        if (linkedItem != null) {
                            if (linkedItem.linkType == 1) {
                                composer.startReplaceGroup(-1844733747)
                                if (linkedItem.linked) {
                                    composer.startReplaceGroup(-1844680210)
                                    desc = StringResources.stringFor(R.string.m83, composer)
                                    composer.endGroup(false)
                                } else {
                                    composer.startReplaceGroup(-1844456111)
                                    desc = StringResources.stringFor(R.string.m84, composer)
                                    composer.endGroup(false)
                                }
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(-1844190937)
                                if (linkedItem.linked) {
                                    composer.startReplaceGroup(-1844137493)
                                    desc = StringResources.stringFor(R.string.m86, composer)
                                    composer.endGroup(false)
                                } else {
                                    composer.startReplaceGroup(-1843910418)
                                    desc = StringResources.stringFor(R.string.m87, composer)
                                    composer.endGroup(false)
                                }
                                composer.endGroup(false)
                            }
                        }
                        composer.endGroup(false)
                        val isDefault = permItem.isDefault()
                        val id = permItem.name()
                        val alpha = if (permItem is ActiveAccountItem) 1.0f else 0.3f
                        composer.startReplaceGroup(-1633490746)
                        val itemInvalid = composer.changedInstance(managePageViewModel) or composer.changed(permItem)
                        var newItem = composer.rememberedValue()
                        if (itemInvalid || newItem === UiComposer.empty) {
                            newItem = AwS417S0200000_23(managePageViewModel, permItem, 29)
                            composer.updateRememberedValue(newItem)
                        }
                        val onItemClick = newItem as () -> Unit
                        composer.endGroup(false)
                        ShowAccountListItem(isDefault, id, desc, alpha, onItemClick, composer, 0)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1783086940)
                    val emptyText = StringResources.stringFor(R.string.m81, composer)
                    val emptyStyle = ThemeProvider.typography(composer).emptyText
                    TextComponent3.text(
                        emptyText,
                        null,
                        ThemeProvider.colors(composer).secondaryTextColor(),
                        emptyStyle,
                        0L, 3, 0, false, 0, null, null, composer, 0, 0, 2002
                    )
                    val emptyIconModifier = columnScope.weight(base, 1.0f, true)
                    val emptyPolicy = ColumnPolicies.measurePolicy(AlignmentDefaults.centered, Alignment2.emptyHorizontal, composer, 54)
                    val emptyKeyHash = ComposeNodes.keyHash(composer)
                    val emptyLocalMap = composer.currentLocalMap()
                    val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyIconModifier)
                    if (composer.applier !is NodeApplier<*>) {
                        ComposeNodes.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, emptyPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, emptyLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                        composer.updateRememberedValue(emptyKeyHash)
                        composer.applyValue(emptyKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, emptyMaterialized, setModifier)
                    Images.image(
                        Painters.painterFor(Illustrations.emptyList, composer),
                        "empty list image",
                        c.LJ(c.LJI(base, 130f), 1.0f),
                        null, null, 0.0f, null, composer, 432, 120
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(false)
            composer.endGroup(true)
            if (accountsState.value != null) {
                val buttonText = StringResources.stringFor(R.string.m7n, composer)
                val buttonBase = c.LJ(Paddings.paddingAll(UiModifier, 16f), 1.0f)
                val buttonModifier = boxScope.align(buttonBase, Alignment2.bottomButton)
                val buttonStyle = ButtonStyleDefaults.style(null, 0.0f, composer, 0, 15)
                val buttonColors = ButtonColorDefaults.colors(0L, 0L, 0L, composer, 0, 31)
                composer.startReplaceGroup(-1633490746)
                val callbackChanged = (dirty and 0x380) == 256
                val buttonInvalid = composer.changedInstance(managePageViewModel) or callbackChanged
                var buttonAction = composer.rememberedValue()
                if (buttonInvalid || buttonAction === UiComposer.empty) {
                    buttonAction = AwS417S0200000_23(i18nController, managePageViewModel, 30)
                    composer.updateRememberedValue(buttonAction)
                }
                val onButtonClick = buttonAction as () -> Unit
                composer.endGroup(false)
                Buttons.primaryButton(
                    onButtonClick, buttonText, buttonModifier, false, 0L, false, null, null, null,
                    buttonStyle, buttonColors, null, false, composer, 0, 0, 6648
                )
            }
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = AwS25S0401000_23(statusBarHeight, toastController, i18nController, managePageViewModel, changed, 2)
    }
}

fun ShowRetryDialog(
    panSceneName: Int,
    onConfirm: () -> Unit,
    panelName: () -> Unit,
    contentComposer: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val composer = composer.startRestartGroup(-202737843)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changedInt(panSceneName)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onConfirm)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(panelName)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(contentComposer)) 2048 else 1024
    }
    if ((dirty and 0x493) != 1170 || !composer.isSkipping()) {
        val content = ComposeLambdas.lambdaFor(480545868, AwS126S0201000_23(panSceneName, onConfirm, panelName, 19), composer)
        val actionText = StringResources.stringFor(R.string.m7k, composer)
        composer.startReplaceGroup(5004770)
        val callbackChanged = (dirty and 0x1c00) == 2048
        var remembered = composer.rememberedValue()
        if (callbackChanged || remembered === UiComposer.empty) {
            remembered = AwS550S0100000_23(contentComposer, 102)
            composer.updateRememberedValue(remembered)
        }
        val onAction = remembered as () -> Unit
        composer.endGroup(false)
        ComposeAssert.show(content, null, null, actionText, null, onAction, composer, 6, 22)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = AwS6S0302000_23(panSceneName, changed, onConfirm, panelName, contentComposer, 4)
    }
}

fun ShowAccountListItem(
    isDefault: Boolean,
    id: String,
    role: String,
    contentIsAlpha: Float,
    onMoreBtnClick: () -> Unit,
    contentComposer: UiComposer,
    changed: Int
) {
    val composer = contentComposer.startRestartGroup(1798392939)
    var textAlign = 2
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changedBoolean(isDefault)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(id)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(role)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedFloat(contentIsAlpha)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onMoreBtnClick)) 16384 else 8192
    }
    if ((dirty and 0x2493) != 9362 || !composer.isSkipping()) {
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(1849434622)
        val empty = UiComposer.empty
        var rememberedColor = composer.rememberedValue()
        if (rememberedColor === empty) {
            rememberedColor = ThemeAttrResolver2.resolveColor(R.attr.z0, context)
            composer.updateRememberedValue(rememberedColor)
        }
        val onPrimary = rememberedColor as Int?
        composer.endGroup(false)
        val base = UiModifier
        val sizedModifier = c.LJI(AlphaModifiers.alpha(base, contentIsAlpha), 72f)
        val horizontal = 16f
        val accountItemBgModifier = Paddings.paddingWithDefaults(sizedModifier, horizontal, 0.0f, horizontal, 0.0f, 10)
            .then(
                if (onPrimary != null) {
                    BackgroundModifier.background(base, ColorValue.fromArgb(onPrimary), CornerShapes.rounded(12f))
                } else {
                    base
                }
            )

        // Row node holding avatar, texts and the more button.
        val rowPolicy = RowPolicies.measurePolicy(AlignmentDefaults.rowStart, Alignment2.rowVertical, composer, 48)
        val rowKeyHash = ComposeNodes.keyHash(composer)
        val rowLocalMap = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, accountItemBgModifier)
        val nodeFactory = UiNode.constructor
        if (composer.applier !is NodeApplier<*>) {
            ComposeNodes.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = UiNode.setLocalMap
        NodeUpdater.set(composer, rowLocalMap, setLocalMap)
        val setKeyHash = UiNode.setKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.applyValue(rowKeyHash, setKeyHash)
        }
        val setModifier = UiNode.setModifier
        NodeUpdater.set(composer, rowMaterialized, setModifier)
        val rowScope = RowWeights

        val avatar = DrawableImage(R.drawable.cdd, null)
        val avatarModifier = Paddings.paddingWithDefaults(c.LJI(c.LJIILL(base, 64f), 48f), horizontal, 0.0f, 0.0f, 0.0f, 14)
        composer.startReplaceGroup(1849434622)
        var avatarOptions = composer.rememberedValue()
        if (avatarOptions === empty) {
            avatarOptions = AFwS256S0000000_23.`get$arr$`(41)
            composer.updateRememberedValue(avatarOptions)
        }
        val avatarBuilder = avatarOptions as Function1<*, *>
        composer.endGroup(false)
        AsyncImages.image(avatar, "avatar", avatarModifier, null, null, null, null, null, null, null, avatarBuilder, null, composer, 432, 6, 3064)

        val textModifier = Paddings.paddingWithDefaults(rowScope.weight(base, 1.0f, true), 12f, 0.0f, 0.0f, 0.0f, 14)
        val textPolicy = ColumnPolicies.measurePolicy(AlignmentDefaults.columnTop, Alignment2.listHorizontal, composer, 0)
        val textKeyHash = ComposeNodes.keyHash(composer)
        val textLocalMap = composer.currentLocalMap()
        val textMaterialized = ModifierMaterializer.materialize(composer, textModifier)
        if (composer.applier !is NodeApplier<*>) {
            ComposeNodes.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, textPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, textLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != textKeyHash) {
            composer.updateRememberedValue(textKeyHash)
            composer.applyValue(textKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, textMaterialized, setModifier)
        val titleStyle = ThemeProvider.typography(composer).itemTitle
        composer.startReplaceGroup(1170056369)
        // Title alignment depends on the flag and, otherwise, on the layout direction.
        if (isDefault) {
            textAlign = 1
        } else {
            composer.startReplaceGroup(1170064344)
            val rtl = composer.consume(UiLocals.layoutDirection) == UiLayoutDirection.Rtl
            composer.endGroup(false)
            if (!rtl) {
                textAlign = 3
            }
        }
        composer.endGroup(false)
        TextComponent3.text(
            id, null, 0L,
            TextStyleSpec.copyWithAlign(0, textAlign, 16711679, 0L, 0L, 0L, null, titleStyle, null, null),
            0L, 0, 2, false, 2, null, null, composer,
            ((dirty shr 3) and 0xe) or 0x6180000, 0, 1718
        )
        TextComponent3.text(
            role,
            Paddings.paddingWithDefaults(base, 0.0f, 4f, 0.0f, 0.0f, 13),
            ThemeProvider.colors(composer).secondaryTextColor(),
            ThemeProvider.typography(composer).itemSubtitle,
            0L, 1, 2, false, 2, null, null, composer,
            ((dirty shr 6) and 0xe) or 0x6180030, 0, 1680
        )
        composer.endGroup(true)

        val moreIcon = AppIcons.more
        val iconTint = ThemeProvider.colors(composer).iconTint()
        val iconPadding = 10f
        val iconModifier = Paddings.padding(base, iconPadding, iconPadding, 14f, iconPadding)
        composer.startReplaceGroup(5004770)
        val clickChanged = (dirty and 0xe000) == 16384
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction === empty) {
            clickAction = AwS550S0100000_23(onMoreBtnClick, 90)
            composer.updateRememberedValue(clickAction)
        }
        val onIconClick = clickAction as () -> Unit
        composer.endGroup(false)
        val iconSize = 22f
        IconViews.icon(moreIcon, "", Clicks.clickable(iconModifier, false, null, onIconClick, 7), iconTint, iconSize, iconSize, false, composer, 221232, 64)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = AccountListItemRestart(isDefault, id, role, contentIsAlpha, onMoreBtnClick, changed)
    }
}
