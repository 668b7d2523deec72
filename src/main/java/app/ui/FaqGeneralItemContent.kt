/*
 * Renders an FAQ entry with Compose runtime calls: an outer padded box holds a column with an
 * optional category title and an inner column with one row per sub-category. RenderFaqGeneralItem
 * computes change bits for its three arguments and skips its body when none changed and the
 * composer is skipping. Otherwise it creates a string state holder once and shares it, through two
 * remembered callbacks, with every row. RenderFaqCategoryTitle draws the title text and caches its
 * click handler until the title changes. Both functions end by storing a block built from their
 * arguments on the restart scope, when one is returned.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import app.compose.ProvidedLocals
import app.node.LayoutFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.trill.feedback.api.FaqGeneralItem
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel
import kotlin.jvm.internal.AwS16S1001000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS55S0301000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS68S1000000_23

/**
 * Each argument gets two change bits. For example, with changed = 0, a new context, an unchanged
 * view model and an unchanged item, dirty is 4|16|128 = 148, and 148 and 147 is 144, so the body
 * runs. With all three unchanged, dirty is 146 and the group is skipped if the composer is
 * skipping.
 */
fun RenderFaqGeneralItem(currentContext: Context, itemViewModel: CSPComposeViewModel, itemContent: FaqGeneralItem, composer: ComposerApi, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1274308080)
    var dirty: Int
    if (changed and 6 == 0) {
        dirty = (if (composerImpl.changedInstance(currentContext)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed and 48 == 0) {
        dirty = (if (composerImpl.changedInstance(itemViewModel)) 32 else 16) or dirty
    }
    if (changed and 384 == 0) {
        dirty = (if (composerImpl.changedInstance(itemContent)) 256 else 128) or dirty
    }
    if (dirty and 147 == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val faqSubCategory = itemContent.faqSubCategory
        // With no sub-category list, the restart group is closed and its block stored before
        // returning, so the group opened above stays balanced and the end of the function is never
        // reached.
        if (faqSubCategory == null) {
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AwS55S0301000_23(currentContext, itemViewModel, itemContent, changed, 33)
            }
            return
        }
        // The state holder starts as an empty string and is remembered only when the slot holds
        // the Empty marker, so it lives across recompositions.
        composerImpl.startReplaceGroup(1849434622)
        var remembered = composerImpl.rememberedValue()
        val empty = ComposerApi.Empty
        if (remembered === empty) {
            remembered = StateFactory3.mutableStateOf("")
            composerImpl.updateRememberedValue(remembered)
        }
        val andRemember = remembered as MutableValueHolder
        composerImpl.endGroup(false)
        // Both callbacks capture the same holder and are remembered once, so every row gets the
        // same instances on each pass.
        composerImpl.startReplaceGroup(5004770)
        var rememberedClick = composerImpl.rememberedValue()
        if (rememberedClick === empty) {
            rememberedClick = AwS550S0100000_23(andRemember, 502)
            composerImpl.updateRememberedValue(rememberedClick)
        }
        val onClick = rememberedClick as Function0<Unit>
        composerImpl.endGroup(false)
        composerImpl.startReplaceGroup(5004770)
        var rememberedChange = composerImpl.rememberedValue()
        if (rememberedChange === empty) {
            rememberedChange = AwS585S0100000_23(andRemember, 291)
            composerImpl.updateRememberedValue(rememberedChange)
        }
        val onValueChange = rememberedChange as Function1<Any, Unit>
        composerImpl.endGroup(false)
        val companion = Modifier2.Companion
        val padding = Modifier3.padding(companion, 16f, 4f, 16f, 0.0f, 8)
        val rowPolicy = ProvidedLocals.boxMeasurePolicy(Alignment4.TopStart, false)
        val compositeKey = ApplierUtils.compositeKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialize = Modifier1.materialize(composerImpl, padding)
        // This sequence emits one layout node: check the applier type, then create a node on first
        // insertion or reuse the existing one. After that, set measure policy, local map,
        // composite key and modifier. It repeats below for the column and for the inner list
        // column.
        val constructor = LayoutFactory.Constructor
        if (composerImpl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = LayoutFactory.SetMeasurePolicy
        ComposerSetter.set(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = LayoutFactory.SetCompositionLocalMap
        ComposerSetter.set(composerImpl, localMap, setLocalMap)
        val setCompositeKey = LayoutFactory.SetCompositeKeyHash
        // The composite key is written only on insertion or when it differs from the remembered
        // one, which avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            composerImpl.updateRememberedValue(compositeKey)
            composerImpl.applyChange(compositeKey, setCompositeKey)
        }
        val setModifier = LayoutFactory.SetModifier
        ComposerSetter.set(composerImpl, materialize, setModifier)
        val verticalArrangement = Arrangements.Top
        val measurePolicy = Alignment4.Start
        val columnPolicy = ColumnFactory.columnMeasurePolicy(verticalArrangement, measurePolicy, composerImpl, 0)
        val columnKey = ApplierUtils.compositeKeyHash(composerImpl)
        val columnLocalMap = composerImpl.currentCompositionLocalMap()
        val materialize2 = Modifier1.materialize(composerImpl, companion)
        if (composerImpl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composerImpl, columnPolicy, setMeasurePolicy)
        ComposerSetter.set(composerImpl, columnLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            composerImpl.updateRememberedValue(columnKey)
            composerImpl.applyChange(columnKey, setCompositeKey)
        }
        ComposerSetter.set(composerImpl, materialize2, setModifier)
        // The replace group wraps the conditional title, so the slot layout stays consistent
        // whether or not the title is shown.
        composerImpl.startReplaceGroup(-1222625721)
        if (StringParser.isNotEmpty(itemContent.faqCategory)) {
            RenderFaqCategoryTitle(0, composerImpl, itemContent.faqCategory)
        }
        composerImpl.endGroup(false)
        val listPadding = Modifier3.padding(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
        val horizontalPolicy = ColumnFactory.columnMeasurePolicy(verticalArrangement, measurePolicy, composerImpl, 0)
        val listKey = ApplierUtils.compositeKeyHash(composerImpl)
        val listLocalMap = composerImpl.currentCompositionLocalMap()
        val materialize3 = Modifier1.materialize(composerImpl, listPadding)
        if (composerImpl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composerImpl, horizontalPolicy, setMeasurePolicy)
        ComposerSetter.set(composerImpl, listLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != listKey) {
            composerImpl.updateRememberedValue(listKey)
            composerImpl.applyChange(listKey, setCompositeKey)
        }
        ComposerSetter.set(composerImpl, materialize3, setModifier)
        composerImpl.startReplaceGroup(2108135934)
        val size = faqSubCategory.size
        // Rows are read by index. For a list of 3, index 0 is first and index 2 is last. For a
        // list of 1, both flags are true.
        for (index in 0 until size) {
            val subCategoryItem = ListProtector.get(faqSubCategory, index)
            val isFirst = index == 0
            val isLast = index == faqSubCategory.size - 1
            val content = CategoryItemContent(currentContext, subCategoryItem, itemViewModel, onClick, onValueChange, isFirst, isLast)
            // Each row is a composable lambda called with the shared onClick and onValueChange, so
            // all rows read and write the one remembered holder.
            ComposableLambda2(609872121, content, true).invoke(composerImpl, 0)
        }
        // The first call closes the row loop's replace group. The three calls after it close the
        // list column, the outer column and the box, the reverse of the order in which they were
        // opened.
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
    }
    // Reached only when the sub-category list was present or the body was skipped, so the restart
    // block is stored exactly once per call.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS55S0301000_23(currentContext, itemViewModel, itemContent, changed, 32)
    }
}

/**
 * Tracks change bits only for theme. If theme is unchanged and not forced, dirty and 3 is 2 and
 * the body is skipped when the composer is skipping.
 */
fun RenderFaqCategoryTitle(changed: Int, composer: ComposerApi, theme: String?) {
    val composerImpl = composer.startRestartGroup(-1539839746)
    val dirty: Int
    if (changed and 6 == 0) {
        dirty = (if (composerImpl.changed(theme)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (dirty and 3 == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = Modifier2.Companion
        val fillMaxWidth = c.LJIJ(c.LJ(companion, 1.0f), null, 3)
        val padding = Modifier3.padding(fillMaxWidth, 16f, 14f, 16f, 0.0f, 8)
        val boxPolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangements.Start, Alignment4.Top, composerImpl, 0)
        val compositeKey = ApplierUtils.compositeKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialize = Modifier1.materialize(composerImpl, padding)
        val constructor = LayoutFactory.Constructor
        if (composerImpl.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composerImpl, boxPolicy, LayoutFactory.SetMeasurePolicy)
        ComposerSetter.set(composerImpl, localMap, LayoutFactory.SetCompositionLocalMap)
        val setCompositeKey = LayoutFactory.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            composerImpl.updateRememberedValue(compositeKey)
            composerImpl.applyChange(compositeKey, setCompositeKey)
        }
        ComposerSetter.set(composerImpl, materialize, LayoutFactory.SetModifier)
        composerImpl.startReplaceGroup(5004770)
        // Keeps only theme's two bits. A value of 4 means changed(theme) returned true above, so
        // the click handler is rebuilt for a new title.
        val themeFlags = dirty and 14
        val themeChanged = themeFlags == 4
        var remembered = composerImpl.rememberedValue()
        // Rebuild the cached block when the title changed or nothing is remembered yet
        if (themeChanged || remembered === ComposerApi.Empty) {
            remembered = AwS68S1000000_23(theme, 13)
            composerImpl.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function1<Any, Unit>
        composerImpl.endGroup(false)
        // Theme's change bits are passed on inside the text call's own flag argument, so the text
        // can skip work when the title is unchanged.
        TextComposable.text(
            theme,
            ClickableModifier.create(companion, false, onClick),
            ThemeProvider.typography(composerImpl).bodyStyle(),
            ThemeProvider.colors(composerImpl).textPrimary,
            0L,
            0,
            2,
            false,
            1,
            null,
            null,
            composerImpl,
            themeFlags or 0x6180000,
            0,
            1712
        )
        // Closes the node opened above. The restart group is ended separately after it.
        composerImpl.endGroup(true)
    }
    // Stores a block built from theme and changed, so a later recomposition can call the title
    // again with the same arguments. Nothing is stored when endRestartGroup returns null.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS16S1001000_23(theme, changed, 8)
    }
}
