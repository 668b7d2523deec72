package com.bytedance.pipo.stellar.base.model.prop;

/** An action that a card of the stellar layout hands to its action handler. */
public class StellarActionDO {
}
