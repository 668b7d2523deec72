/*
 * Declares a ReadableValueHolder subtype typed to lists of BagItem values.
 */
package app.ui;

import java.util.List;

import webcast.data.BagItem;

public final class BackpackDataKey extends ReadableValueHolder<List<? extends BagItem>> {}
