package app.ui

import android.widget.EditText
import androidx.compose.foundation.layout.c
import app.compose.Spacers
import app.compose2.UiNode
import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS116S0400000_27
import kotlin.jvm.internal.AwS143S0400000_23
import kotlin.jvm.internal.AwS238S0300000_27
import kotlin.jvm.internal.AwS269S0300000_23
import kotlin.jvm.internal.AwS337S0000000_23
import kotlin.jvm.internal.AwS75S0500000_23

class InvitePageScreen(
    repository: PermissionOverviewRepository,
    editTextRef: ViewRef<EditText>,
    panelRef: ViewRef<InputPanel>,
    focusCallbacks: FocusCallbacks,
    description: String,
    viewModel: InvitePageViewModel,
    actionText: String,
    formState: MutableValueState<InviteFormState>,
    onClose: () -> Unit,
    items: List<String>,
    submitState: MutableValueState<SubmitState>
) : LambdaBase(4), FourArgCallback {
    @JvmField val repository: PermissionOverviewRepository = repository
    @JvmField val editTextRef: ViewRef<EditText> = editTextRef
    @JvmField val panelRef: ViewRef<InputPanel> = panelRef
    @JvmField val focusCallbacks: FocusCallbacks = focusCallbacks
    @JvmField val description: String = description
    @JvmField val viewModel: InvitePageViewModel = viewModel
    @JvmField val actionText: String = actionText
    @JvmField val formState: ValueState<InviteFormState> = formState
    @JvmField val onClose: () -> Unit = onClose
    @JvmField val items: List<String> = items
    @JvmField val submitState: ValueState<SubmitState> = submitState

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p0 as ContentScope
        val composer = p2 as UiComposer
        (p3 as Number).toInt()
        val base = UiModifier.EMPTY
        val scrolled = ComposedModifiers.composed(
            ScrollModifiers.verticalScroll(base, ScrollModifiers.rememberScrollState(composer), false, 14),
            InspectorInfos.NONE,
            AwS337S0000000_23(0)
        )
        val tappable = PointerInputModifiers.pointerInput(
            scrolled,
            Unit,
            InvitePageInputHandler(repository, editTextRef, panelRef, focusCallbacks)
        )

        // Column node: measure policy, locals, key hash and modifier
        val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, HorizontalAlignments.START, composer, 0)
        val keyHash = Composables.currentKeyHash(composer)
        val locals = composer.currentLocals()
        val materialized = ComposedModifiers.materialize(composer, tappable)
        val factory = UiNode.Setters.NODE_FACTORY
        if (composer.applier() !is UiApplier) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
        NodeUpdater.set(composer, locals, UiNode.Setters.SET_LOCALS)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.applyUpdate(keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, UiNode.Setters.SET_MODIFIER)
        val column = ColumnScopeImpl.INSTANCE
        val zero = 0f
        TitleBar.show(
            Paddings.padding(base, zero, 10f, zero, zero), false, 0L, CornerShapes.of(0), null,
            ComposableLambdas.remember(
                998413748,
                AwS75S0500000_23(formState, repository, focusCallbacks, viewModel, onClose, 1),
                composer
            ),
            null, null, composer, 199680, 214
        )
        val title = StringResources.get(com.ss.android.ugc.tiktok.lite.R.string.m7g, composer)
        val titleStyle = ThemeValues.typography(composer).titleStyle
        val horizontal = 32f
        val small = 12f
        Texts.text(
            title, c.LJ(Paddings.padding(base, horizontal, 36f, horizontal, small), 1.0f),
            ThemeValues.colors(composer).primaryText(), titleStyle, 0L, 1, 0,
            false, 0, null, null, composer, 0, 0, 2000
        )
        val bodyStyle = ThemeValues.typography(composer).bodyStyle
        val medium = 24f
        Texts.text(
            description, c.LJ(Paddings.padding(base, horizontal, zero, horizontal, medium), 1.0f),
            ThemeValues.colors(composer).secondaryText(), bodyStyle, 0L, 1, 0,
            false, 0, null, null, composer, 0, 0, 2000
        )
        if (p1 is ListContentState) {
            composer.startReplaceGroup(-1233576059)
            val viewModifier = c.LJ(Paddings.paddingSymmetric(base, horizontal, zero), 1.0f)
            val viewFactory = AwS116S0400000_27(items, panelRef, editTextRef, viewModel, 0)
            composer.startReplaceGroup(1849434622)
            var update = composer.rememberedValue()
            if (update === ComposerCompanion.EMPTY) {
                update = AFwS256S0000000_23.`get$arr$`(42)
                composer.updateRememberedValue(update)
            }
            val onUpdate = update as (Any?) -> Unit
            composer.endReplaceGroup()
            EmbeddedViews.show(viewFactory, viewModifier, onUpdate, composer, 432, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1232392417)
            val viewModifier = c.LJ(Paddings.paddingSymmetric(base, horizontal, zero), 1.0f)
            val viewFactory = AwS238S0300000_27(viewModel, editTextRef, panelRef, 5)
            composer.startReplaceGroup(1849434622)
            var update = composer.rememberedValue()
            if (update === ComposerCompanion.EMPTY) {
                update = AFwS256S0000000_23.`get$arr$`(43)
                composer.updateRememberedValue(update)
            }
            val onUpdate = update as (Any?) -> Unit
            composer.endReplaceGroup()
            EmbeddedViews.show(viewFactory, viewModifier, onUpdate, composer, 432, 0)
            composer.endReplaceGroup()
        }
        val actionStyle = ThemeValues.typography(composer).actionStyle
        val actionModifier = c.LJ(Paddings.paddingSymmetric(base, horizontal, medium), 1.0f)
        composer.startReplaceGroup(-1224400529)
        val actionChanged = composer.changed(repository) or composer.changedInstance(focusCallbacks) or
            composer.changed(scope) or composer.changed(viewModel)
        var onAction = composer.rememberedValue()
        if (actionChanged || onAction === ComposerCompanion.EMPTY) {
            onAction = AwS143S0400000_23(repository, focusCallbacks, scope, viewModel, 0)
            composer.updateRememberedValue(onAction)
        }
        val onActionClick = onAction as () -> Unit
        composer.endReplaceGroup()
        Texts.text(
            actionText, Clickables.clickable(actionModifier, false, null, onActionClick, 7),
            ThemeValues.colors(composer).accentText(), actionStyle, 0L, 1, 0, false,
            0, null, null, composer, 0, 0, 2000
        )
        val fill = column.weight(base, 1.0f, true)
        var loading = false
        Spacers.spacer(fill, composer, 0)
        val buttonText = StringResources.get(com.ss.android.ugc.tiktok.lite.R.string.m7b, composer)
        val buttonModifier = c.LJ(Paddings.paddingSymmetric(base, horizontal, small), 1.0f)
        val buttonStyle = ButtonStyles.defaults(null, 0.0f, composer, 0, 15)
        val value = submitState.value
        if (value is LoadingState && value.isLoading) {
            loading = true
        }
        composer.startReplaceGroup(-1746271574)
        val submitChanged = composer.changed(repository) or composer.changedInstance(focusCallbacks) or
            composer.changed(viewModel)
        var onSubmit = composer.rememberedValue()
        if (submitChanged || onSubmit === ComposerCompanion.EMPTY) {
            onSubmit = AwS269S0300000_23(repository, focusCallbacks, viewModel, 4)
            composer.updateRememberedValue(onSubmit)
        }
        val onSubmitClick = onSubmit as () -> Unit
        composer.endReplaceGroup()
        ActionButtons.primary(
            onSubmitClick, buttonText, buttonModifier, loading, 0L, false, null, null, null,
            buttonStyle, null, null, false, composer, 384, 0, 7664
        )
        composer.endNode()
        return Unit
    }
}
