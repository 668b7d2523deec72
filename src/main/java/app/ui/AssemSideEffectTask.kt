/*
 * Packs a kind code, an optional tag string and one untyped payload into a no-argument callable
 * that covers seventeen separate behaviours. Each public constructor only fixes the static type of
 * the payload and forwards to the private constructor. invoke then switches on kind and runs the
 * matching private routine, which casts payload back to the type that routine expects. Some
 * routines build log or message strings, and others write payment caches, fire tracking events or
 * update order-submit state. The kind given at construction must fit the payload type, or the
 * routine's cast throws ClassCastException.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

/**
 * Zero-argument task whose behaviour is selected by [kind]; [tag] and [payload] carry its inputs.
 */
class AssemSideEffectTask private constructor(
    val kind: Int,
    var tag: String?,
    var payload: Any?,
) : LambdaBase(0), () -> Any? {
    /**
     * The secondary constructors differ only in the static types of their arguments, which lets
     * call sites choose one by overload; none of them checks that kind fits the payload.
     */
    constructor(info: PaymentInfo?, tag: String?, kind: Int) : this(kind, tag, info)

    constructor(vm: OrderSubmitAssemViewModel?, tag: String?, kind: Int) : this(kind, tag, vm)

    constructor(tag: String?, cursor: LongRef?, kind: Int) : this(kind, tag, cursor)

    constructor(tag: String?, label: SellingPointLabel?, kind: Int) : this(kind, tag, label)

    constructor(tag: String?, payload: Boolean?, kind: Int) : this(kind, tag, payload)

    constructor(tag: String?, payload: Any?, kind: Int) : this(kind, tag, payload)

    constructor(tag: String?, payload: Throwable?, kind: Int) : this(kind, tag, payload)

    constructor(tag: String?, payload: Map<*, *>?, kind: Int) : this(kind, tag, payload)

    /**
     * This is the only overload without a tag, so tag stays null and kind 10 built this way prints
     * the word null in its message.
     */
    constructor(awemes: ArrayList<*>?, kind: Int) : this(kind, null, awemes)

    constructor(payload: List<*>?, tag: String?, kind: Int) : this(kind, tag, payload)

    constructor(payload: Map<*, *>?, tag: String?, kind: Int) : this(kind, tag, payload)

    override fun invoke(): Any? {
        // Kinds outside 0 to 16 return null without reading payload; Unit routines yield Unit, and
        // the others yield their string or built event.
        return when (kind) {
            0 -> invoke0(this)
            1 -> invoke1(this)
            2 -> invoke2(this)
            3 -> invoke3(this)
            4 -> invoke4(this)
            5 -> invoke5(this)
            6 -> invoke6(this)
            7 -> invoke7(this)
            8 -> invoke8(this)
            9 -> invoke9(this)
            10 -> invoke10(this)
            11 -> invoke11(this)
            12 -> invoke12(this)
            13 -> invoke13(this)
            14 -> invoke14(this)
            15 -> invoke15(this)
            16 -> invoke16(this)
            else -> null
        }
    }

    private fun invoke0(task: AssemSideEffectTask): Unit {
    // Only cache once every element carries a value; the cache keeps the global billing address elements.
    val elems = task.payload as List<PaymentElement>
    // An empty list passes this check, so an empty filtered list is still cached under tag.
    if (elems.any { it.paramValue.isNullOrEmpty() }) return
    val cache = PaymentCacheHelper.elementCache
    val globalOnly = (task.payload as List<PaymentElement>).filter { AmountHelper.isGlobalBillingAddressId(it.element) }
    cache.put(task.tag, globalOnly)
  }

    private fun invoke1(task: AssemSideEffectTask): Unit {
    // The payload is cast as nullable, so a null flag is stored as given.
    PaymentCacheHelper.cardBinFlags.put(task.tag, task.payload as Boolean?)
  }

    private fun invoke2(task: AssemSideEffectTask): String {
    // For example, tag "pdp" with daInfo "x" yields "pdp_x".
    return StringBuilders.finish(StringBuilders.create().append(task.tag).append('_').append((task.payload as SellingPointLabel).daInfo))
  }

    private fun invoke3(task: AssemSideEffectTask): Unit {
    val common = HeaderParams.commonParams
    val params = task.payload as MutableMap<String, String>
    // Common header params are copied into the caller's own map, replacing any entry with the same
    // key; timestamp is written after them, so it replaces any timestamp the common params
    // supplied.
    common?.forEach { (k, v) -> params[k] = v }
    params["timestamp"] = System.currentTimeMillis().toString()
    EventLogger13.trackEventAll(task.tag, params)
  }

    private fun invoke4(task: AssemSideEffectTask): String {
    // For example, cursor element 42 and tag "c1" give "init success by network cursor 42,
    // conversation c1".
    return StringBuilders.finish(StringBuilders.create().append("init success by network cursor ").append((task.payload as LongRef).element).append(", ").append("conversation ").append(task.tag))
  }

    private fun invoke5(task: AssemSideEffectTask): String {
    return StringBuilders.finish(StringBuilders.create().append("The expr of ").append(task.tag).append(" is not a string ").append(task.payload))
  }

    private fun invoke6(task: AssemSideEffectTask): String {
    // Kinds 6 to 9 share one shape: a prefix that names the failing nested-bean step, then the
    // tag, then the throwable's message.
    return StringBuilders.finish(StringBuilders.create().append("sea_pdp_state_context, getNestedBean exception, ").append(task.tag).append(", ").append((task.payload as Throwable).message))
  }

    private fun invoke7(task: AssemSideEffectTask): String {
    return StringBuilders.finish(StringBuilders.create().append("sea_pdp_state_context, getNestedObservers, exception ").append(task.tag).append(", ").append((task.payload as Throwable).message))
  }

    private fun invoke8(task: AssemSideEffectTask): String {
    return StringBuilders.finish(StringBuilders.create().append("sea_pdp_state_context, getOrCreateNestedBean exception, ").append(task.tag).append(", ").append((task.payload as Throwable).message))
  }

    private fun invoke9(task: AssemSideEffectTask): String {
    return StringBuilders.finish(StringBuilders.create().append("sea_pdp_state_context, setNestedData exception, ").append(task.tag).append(", ").append((task.payload as Throwable).message))
  }

    private fun invoke10(task: AssemSideEffectTask): String {
    // Each Aweme is reduced to its aid, and the list prints in bracket form, such as "delete
    // legacy by t [a1, a2] " with a trailing space.
    return "delete legacy by ${task.tag} ${(task.payload as ArrayList<Aweme>).map { it.aid }} "
  }

    private fun invoke11(task: AssemSideEffectTask): Unit {
    (task.payload as OrderSubmitAssemViewModel).apply {
        // Only the place_order scene runs the extra withState task before the state update; every
        // other tag goes straight to setState.
        if (task.tag == "place_order") {
            withState(OrderSubmitStateTask(this, 247))
        }
        setState(ConstantHolder.stateAt(225))
    }
  }

    private fun invoke12(task: AssemSideEffectTask): Unit {
    (task.payload as OrderSubmitAssemViewModel).apply {
        // Same flow as kind 11, with different selectors for the state task and the state value.
        if (task.tag == "place_order") {
            withState(OrderSubmitStateTask(this, 255))
        }
        setState(ConstantHolder.stateAt(245))
    }
  }

    private fun invoke13(task: AssemSideEffectTask): String {
    // Payload is read as nullable and every field access is safe-called, so a null PaymentInfo
    // logs null for the method key, tenure and installment plan instead of throwing.
    return StringBuilders.finish(
        StringBuilders.create().append("set user payment info at assem vm, ").append((task.payload as PaymentInfo?)?.paymentMethod?.methodKey())
        .append(", ").append("pm_info is null: ").append(task.payload != null)
        .append(", ").append("pm is null: ").append((task.payload as PaymentInfo?)?.paymentMethod != null).append(", at scene ").append(task.tag)
        .append(", tenure: ").append((task.payload as PaymentInfo?)?.paymentMethodInfo?.tenure).append(", installment_plan: ").append((task.payload as PaymentInfo?)?.paymentMethodInfo?.installmentPlan)
    )
  }

    private fun invoke14(task: AssemSideEffectTask): String {
    // Same message as kind 13 without the tenure and installment plan fields.
    return StringBuilders.finish(
        StringBuilders.create().append("set user payment info at assem vm, ").append((task.payload as PaymentInfo?)?.paymentMethod?.methodKey())
        .append(", ").append("pm_info is null: ").append(task.payload != null)
        .append(", ").append("pm is null: ").append((task.payload as PaymentInfo?)?.paymentMethod != null).append(", at scene ").append(task.tag)
    )
  }

    private fun invoke15(task: AssemSideEffectTask): String {
    // The data entry is dropped, so tag "t" with {data=…, id=1} logs "t handle: (params: {id=1})".
    return StringBuilder().append(task.tag).append(" handle: (params: ").append((task.payload as Map<*, *>).filterNot { it.key == "data" }).append(')').toString()
  }

    private fun invoke16(task: AssemSideEffectTask): Any? {
    val param = task.payload as Map<String, String>
    // A new empty JSONObject is created on each call and passed along with the tag, params,
    // default reporter params and rule spec.
    return AuditEventBuilder.buildEvent(task.tag, param, LdpReporter.defaultParams, JSONObject(), RuleParser13.SPEC_STATUS_RULE_PARSE)
  }
}
