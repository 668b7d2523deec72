/*
 * Composes entrance buttons. The regular, alternate and trending variants pick a string resource
 * (the first two by a feature gate) and pass it to showLabeledButton together with a remembered
 * content lambda or a shared style; that function draws the rounded clickable container and lays
 * out label and content. showControlEntrance does the same with a lambda remembered from the
 * control. showEntranceContent draws a tilted card holding the control's subtitle image or a
 * placeholder icon, plus an optional badge image read from settings. Every function merges the
 * caller's changed bits with its own comparisons, skips when nothing changed, and stores a restart
 * block holding its arguments.
 */
package app.ui

import androidx.compose.foundation.layout.c
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS13S1301000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS55S0301000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23
import kotlin.jvm.internal.AwS66S0001000_23
import kotlin.jvm.internal.AwS88S1300000_23

/**
 * Picks the title by the feature gate and delegates to showLabeledButton. The body is skipped only
 * when dirty & 0x13 equals 18: bit 0 clear, modifier marked 2 and onClick marked 16. For example,
 * changed = 0 with both arguments equal to last time gives dirty = 2 | 16 = 18, so the body is
 * skipped if the composer also allows skipping.
 */
fun showRegularEntrance(
    modifier: Modifier2,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(92754203)
    // dirty records which arguments changed since the last composition
    var dirty = changed
    // Bits 1 and 2 describe modifier; only when the caller left them at zero does this function
    // compare modifier itself, recording 4 when it differs and 2 when it is equal.
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changed(modifier)) 4 else 2)
    }
    // Same for onClick in bits 4 and 5, with 32 for a new instance and 16 for the same one;
    // changedInstance compares by identity, not by equals.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(
                onClick
            )
        ) 32 else 16
    }
    if ((dirty and 0x13) != 18 || !startRestartGroup.isSkipping()) {
        val titleRes = if (PhotoSwapFeatureGateV2.isEnabled()) R.string.gkb else R.string.gzt
        // The forwarded flags keep modifier's bits in place (0xE), set both low bits of the
        // content slot (0xC00) so showLabeledButton never compares the content lambda, and shift
        // onClick's bits left by 3 into its third slot. Label's slot stays zero, so the callee
        // compares the string itself. Example: dirty = 18 gives 2 | 0xC00 | 128 = 3202.
        showLabeledButton(
            modifier,
            StringResources.stringResource(titleRes, startRestartGroup),
            onClick,
            ComposableLambdaFactory.rememberLambda(
                1207363483,
                AwS66S0001000_23(titleRes, 2),
                startRestartGroup
            ),
            startRestartGroup,
            dirty and 0xE or 0xC00 or (dirty shl 3 and 896)
        )
    } else {
        // Nothing changed and the composer allows skipping, so the output already recorded for
        // this group is kept.
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    // A null result leaves no block to set; otherwise the block captures modifier, onClick and the
    // original changed value rather than dirty, so a later restart starts again from the caller's
    // bits.
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
            AwS126S0201000_23(
                modifier,
                onClick,
                changed,
                13
            )
    }
}

/**
 * Three parameters here: modifier in bits 1 to 3, control in bits 4 to 6, onClick in bits 7 to 9.
 * Skipping needs dirty & 0x93 to equal 146, which is bit 0 clear plus 2 + 16 + 128, every argument
 * marked unchanged.
 */
fun showControlEntrance(
    modifier: Modifier2,
    control: MixStudioEntranceControl,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(1459573346)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changed(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(
                control
            )
        ) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(onClick)) 256 else 128
    }
    if ((dirty and 0x93) != 146 || !startRestartGroup.isSkipping()) {
        val titleRes = if (PhotoSwapFeatureGateV2.isEnabled()) R.string.gkb else R.string.gzt
        // dirty & 896 passes onClick's bits without a shift, since onClick already sits in the
        // third slot both here and in showLabeledButton; the control's bits are not forwarded.
        showLabeledButton(
            modifier,
            StringResources.stringResource(titleRes, startRestartGroup),
            onClick,
            ComposableLambdaFactory.rememberLambda(
                640043234,
                AwS619S0100000_23(control, 7),
                startRestartGroup
            ),
            startRestartGroup,
            dirty and 0xE or 0xC00 or (dirty and 896)
        )
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // The block records the control as well, alongside the caller's original changed bits.
        endRestartGroup.updateBlock =
            AwS55S0301000_23(
                modifier,
                control,
                onClick,
                changed,
                4
            )
    }
}

/**
 * dirty & 3 equals 2 only when bit 0 is clear and control is marked unchanged, the one case where
 * the body may be skipped. The body emits two nested layout nodes: the outer one carries the first
 * modifier built from companion, the inner one is a rotated, clipped, backgrounded card holding
 * the subtitle image or a placeholder icon. The optional badge is a sibling of that card inside
 * the outer node.
 */
fun showEntranceContent(
    control: MixStudioEntranceControl,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(-2013218118)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changedInstance(control)) 4 else 2)
    }
    if ((dirty and 3) != 2 || !startRestartGroup.isSkipping()) {
        startRestartGroup.startReplaceGroup(1849434622)
        // Read on every composition. A new value of control.subtitle, or a new control, replaces
        // the stored value in this slot.
        var rememberedSubtitle: Any? = startRestartGroup.rememberedValue()
        val empty = Composer.Empty
        if (rememberedSubtitle === empty || rememberedSubtitle != control.subtitle.value) {
            rememberedSubtitle = control.subtitle.value as String?
            startRestartGroup.updateRememberedValue(rememberedSubtitle)
        }
        val subtitle = rememberedSubtitle as String?
        startRestartGroup.end(false)
        // This slot is filled only once: the settings call runs on the first composition here and
        // its result is reused on every later one, even if the setting changes.
        startRestartGroup.startReplaceGroup(1849434622)
        var rememberedAvatarUrl: Any? = startRestartGroup.rememberedValue()
        if (rememberedAvatarUrl === empty) {
            rememberedAvatarUrl = MixStudioSettings.typingBoxAddCard()
            startRestartGroup.updateRememberedValue(rememberedAvatarUrl)
        }
        // The cast is non-nullable, so the settings call must yield a non-null String.
        val avatarUrl: String =
            rememberedAvatarUrl as String
        startRestartGroup.end(false)
        // Mirrors the tilt and the badge scale in right-to-left layouts
        val direction: Float = if (RtlUtils4.isRtl()) -1.0f else 1.0f
        val companion = Modifier2.Companion
        val modifier: Modifier2 = c.LJI(
            c.LJIILL(
                companion,
                48f
            ),
            36.0f
        )
        val alignment: Alignment = Alignment4.boxAlignment
        // Measure policy, key hash and density are read before the node is emitted and written
        // into it by the setters that follow.
        var measurePolicy: MeasurePolicy = ProvidedLocals.boxMeasurePolicy(alignment, false)
        var compositeKeyHash: Int = ApplierUtils.compositeKeyHash(startRestartGroup)
        var density: Density = startRestartGroup.currentDensity()
        // The modifier is materialized in its own group before the node starts; the materialized
        // result, not the raw modifier, is what the modifier setter receives.
        var composed: Modifier2 = materializeWithGroup(
            startRestartGroup,
            modifier
        )
        val constructor = DrawHost.Constants.Constructor
        // The applier must be an Applier before any node is emitted; otherwise invalidApplier is
        // called and a NullPointerException is thrown.
        if (startRestartGroup.applier !is Applier) {
            ApplierUtils.invalidApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        // While inserting, a new node is built from the constructor; on later compositions the
        // node already at this position is reused and only its properties are updated.
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructor)
        } else {
            startRestartGroup.useNode()
        }
        val setMeasurePolicy = DrawHost.Constants.SetMeasurePolicy
        // The setters run after startNode and before the node's end(true), so they act on the node
        // just created or reused.
        ComposerSetter.update(startRestartGroup, measurePolicy, setMeasurePolicy)
        val setDensity = DrawHost.Constants.SetDensity
        ComposerSetter.update(startRestartGroup, density, setDensity)
        val setCompositeKeyHash = DrawHost.Constants.SetCompositeKeyHash
        // The key hash is kept in a slot and pushed to the node only on insertion or when it
        // differs from the stored value; an unchanged hash on recomposition causes no applyToNode
        // call.
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.applyToNode(
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = DrawHost.Constants.SetModifier
        ComposerSetter.update(
            startRestartGroup,
            composed,
            setModifier
        )
        // Card modifier, built from the inside out: a modifier from companion, an offset, zIndex
        // 1, a rotation of -12 * direction degrees (-12 left-to-right, 12 right-to-left), a clip
        // to corners rounded by 8, and the theme's icon background.
        composed = BackgroundModifierKt.background(
            DrawModifier.clip(
                ZeroGuardModifiers.rotate(
                    OffsetDp.zIndex(
                        OffsetModifiersKt.offsetWithDefaults(c.LJIIL(companion, 30f), -8f, 0.0f, 2),
                        1.0f
                    ),
                    -12.0f * direction
                ),
                CornerShapes.rounded(8f)
            ),
            ThemeProvider2.current(startRestartGroup).iconBackground(),
            BorderStroke2.SHAPE
        )
        // The inner node repeats the outer node's steps with fresh values and its own materialized
        // modifier, sharing the constructor and setters.
        measurePolicy = ProvidedLocals.boxMeasurePolicy(
            alignment,
            false
        )
        compositeKeyHash = ApplierUtils.compositeKeyHash(startRestartGroup)
        density = startRestartGroup.currentDensity()
        val composed2: Modifier2 =
            materializeWithGroup(startRestartGroup, composed)
        if (startRestartGroup.applier !is Applier) {
            ApplierUtils.invalidApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructor)
        } else {
            startRestartGroup.useNode()
        }
        ComposerSetter.update(
            startRestartGroup,
            measurePolicy,
            setMeasurePolicy
        )
        ComposerSetter.update(
            startRestartGroup,
            density,
            setDensity
        )
        // This compares against the inner node's own key-hash slot, independent of the outer one.
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.applyToNode(
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        ComposerSetter.update(
            startRestartGroup,
            composed2,
            setModifier
        )
        // Remote image when a URL is available, otherwise the placeholder icon
        if (subtitle != null) {
            // Each branch has its own group key, so switching between image and icon replaces the
            // group's contents instead of reusing slots from the other branch.
            startRestartGroup.startReplaceGroup(-294707877)
            val imageModifier: Modifier2 = PaddingKt.padding(c.LIZJ, 0.0f, 1f, 0.0f, 0.0f, 13)
            IconHelper.image(
                WebUrl(subtitle),
                null,
                imageModifier,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                startRestartGroup,
                438,
                1016
            )
            startRestartGroup.end(false)
        } else {
            startRestartGroup.startReplaceGroup(-294415268)
            // The placeholder takes its tint from the current theme.
            IconComposable.icon(
                IconSet2.PLACEHOLDER,
                null,
                null,
                ThemeProvider2.current(startRestartGroup)
                    .iconTint(),
                18.0f,
                18.0f,
                false,
                startRestartGroup,
                221232,
                68
            )
            startRestartGroup.end(false)
        }
        // Closes the inner card node, so the badge below becomes a sibling of the card inside the
        // outer node.
        startRestartGroup.end(true)
        // The group is opened whether or not the badge is shown, keeping the slot layout the same
        // when avatarUrl is empty.
        startRestartGroup.startReplaceGroup(886606105)
        // An empty string from settings means no badge is drawn.
        if (avatarUrl.length > 0) {
            // Badge modifier: offset by 2 and -2, scaled by 1.5 * direction horizontally and 1.5
            // vertically (x factor -1.5 in right-to-left), and zIndex 2, above the card's 1.
            val badgeModifier: Modifier2 = OffsetDp.zIndex(
                BorderStrokeKt.scale(
                    OffsetModifiersKt.offset(
                        c.LJIIL(
                            companion,
                            36.0f
                        ),
                        2f,
                        -2f
                    ),
                    1.5f * direction,
                    1.5f
                ),
                2.0f
            )
            IconHelper.image(
                WebUrl(avatarUrl),
                null,
                badgeModifier,
                null,
                ContentScale.BADGE_SCALE,
                null,
                null,
                null,
                null,
                null,
                startRestartGroup,
                24630,
                1000
            )
        }
        startRestartGroup.end(false)
        // Closes the outer node, the first one opened in this body.
        startRestartGroup.end(true)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    // The block keeps only the control and the caller's original changed bits.
    val endRestartGroup: ScopeUpdateScope? = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
            AwS174S0101000_23(
                control,
                changed,
                11
            )
    }
}

/**
 * Same flag handling as showRegularEntrance, but the label comes from one fixed resource and the
 * content is a shared style, not a remembered lambda, so no feature gate is read.
 */
fun showTrendingEntrance(
    modifier: Modifier2,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(2075099329)
    var dirty: Int = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changed(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(onClick)) 32 else 16
    }
    if ((dirty and 0x13) != 18 || !startRestartGroup.isSkipping()) {
        showLabeledButton(
            modifier,
            StringResources.stringResource(R.string.gzu, startRestartGroup),
            onClick,
            TrendingStyleHolder.STYLE,
            startRestartGroup,
            dirty and 0xE or 0xC00 or (dirty shl 3 and 896)
        )
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
            AwS126S0201000_23(
                modifier,
                onClick,
                changed,
                14
            )
    }
}

/**
 * Four parameters take bits 1 to 3, 4 to 6, 7 to 9 and 10 to 12. The body is skipped only when
 * dirty & 0x493 equals 1170: bit 0 clear and 2 + 16 + 128 + 1024 all set, each argument unchanged
 * or, for content, pre-marked by the caller. The body wraps the modifier in a background, then a
 * click handler, then an interaction hook, and hands it to LayoutHost.layout.
 */
fun showLabeledButton(
    modifier: Modifier2,
    label: String,
    onClick: Function0<Unit>,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(-417264099)
    var dirty: Int = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changed(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changed(label)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(onClick)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(content)) 2048 else 1024
    }
    if ((dirty and 0x493) != 1170 || !startRestartGroup.isSkipping()) {
        // The caller's modifier gets the theme's button background with corners rounded by 12
        // before the click handling is added.
        val background =
            BackgroundModifierKt.background(
                modifier,
                ThemeProvider2.current(startRestartGroup).buttonBackground(),
                CornerShapes.rounded(12f)
            )
        startRestartGroup.startReplaceGroup(5004770)
        // The click wrapper is recreated when onClick changed
        val onClickChanged: Boolean = (dirty and 896) == 256
        var onClick2: Any? = startRestartGroup.rememberedValue()
        if (onClickChanged || onClick2 === Composer.Empty) {
            onClick2 = AwS550S0100000_23(onClick, 51)
            startRestartGroup.updateRememberedValue(onClick2)
        }
        val clickHandler = onClick2 as Function0<Unit>
        startRestartGroup.end(false)
        // Clicks go to the remembered wrapper, so an unchanged onClick keeps the same handler
        // instance across recompositions.
        val clickable: Modifier2 = ClickableModifier.clickable(
            background,
            false,
            null,
            clickHandler,
            7
        )
        // Three objects are each created once in their own group and then reused on later
        // compositions: interaction state, reusable slots, and a mutable flag starting at false.
        startRestartGroup.startReplaceableGroup(-270267587)
        startRestartGroup.startReplaceableGroup(-3687241)
        var rememberedInteractions: Any? = startRestartGroup.rememberedValue()
        val empty = Composer.Empty
        if (rememberedInteractions === empty) {
            rememberedInteractions = InteractionState4()
            startRestartGroup.updateRememberedValue(rememberedInteractions)
        }
        startRestartGroup.end(false)
        val interactions = rememberedInteractions as InteractionState4
        startRestartGroup.startReplaceableGroup(-3687241)
        var rememberedSlots: Any? = startRestartGroup.rememberedValue()
        if (rememberedSlots === empty) {
            rememberedSlots = ReusableSlots()
            startRestartGroup.updateRememberedValue(rememberedSlots)
        }
        startRestartGroup.end(false)
        val slots = rememberedSlots as ReusableSlots
        startRestartGroup.startReplaceableGroup(-3687241)
        var rememberedState: Any? = startRestartGroup.rememberedValue()
        if (rememberedState === empty) {
            rememberedState = StateFactory9.mutableStateOf(false)
            startRestartGroup.updateRememberedValue(rememberedState)
        }
        startRestartGroup.end(false)
        // The pair's first element serves as the measure policy, and its second is passed into the
        // content lambda along with slots, label and content.
        val pair = PairFactory2.create(
            slots,
            rememberedState as MutableValueHolder,
            interactions,
            startRestartGroup
        )
        val measurePolicy = pair.first as MeasurePolicy
        val onMeasured = pair.second as Function0<*>
        // The layout receives the clickable modifier with the interaction hook attached, and a
        // content lambda created in this composition.
        LayoutHost.layout(
            ClickHandler13.attach(
                clickable,
                false,
                AwS585S0100000_23(interactions, 39)
            ),
            ComposableLambdaFactory.createLambda(
                startRestartGroup,
                -819894182,
                AwS88S1300000_23(slots, 0, onMeasured, label, content, 0)
            ),
            measurePolicy,
            startRestartGroup,
            48,
            0
        )
        // Closes the replaceable group opened before the three remembered objects.
        startRestartGroup.end(false)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // The block keeps all four arguments and the caller's original changed bits.
        endRestartGroup.updateBlock =
            AwS13S1301000_23(
                modifier,
                label,
                onClick,
                content,
                changed,
                0
            )
    }
}

/**
 * Same as showRegularEntrance except for its pair of title resources, with the content lambda
 * remembered from whichever one is chosen.
 */
fun showAltEntrance(
    modifier: Modifier2,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val startRestartGroup: ComposerImpl = composer.startRestartGroup(-2043785034)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (startRestartGroup.changed(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changedInstance(
                onClick
            )
        ) 32 else 16
    }
    if ((dirty and 0x13) != 18 || !startRestartGroup.isSkipping()) {
        val titleRes =
            if (PhotoSwapFeatureGateV2.isEnabled()) R.string.gkg else R.string.gzv
        showLabeledButton(
            modifier,
            StringResources.stringResource(titleRes, startRestartGroup),
            onClick,
            ComposableLambdaFactory.rememberLambda(
                1022609206,
                AwS66S0001000_23(titleRes, 3),
                startRestartGroup
            ),
            startRestartGroup,
            dirty and 0xE or 0xC00 or (dirty shl 3 and 896)
        )
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
            AwS126S0201000_23(
                modifier,
                onClick,
                changed,
                15
            )
    }
}
