/*
 * Declares a ReadableValueHolder subtype typed to a List of BagItem.
 */
package app.ui;

import java.util.List;

import webcast.data.BagItem;

public final class BagItemChannel extends ReadableValueHolder<List<BagItem>> {}
