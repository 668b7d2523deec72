/*
 * Holds mutable display settings for one cell. The no-argument constructor delegates to the
 * one-argument form, which sets the defaults: visible true, clickable false, gravity 0, designator
 * BY_ITEM_TYPE, and every nullable field null. Callers change the settings afterwards by writing
 * the public fields directly.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CellConfig2 implements MarkerInterfaceA {
	public boolean visible;
	public final Function0<? extends ImageListHolder> itemsFactory;
	public boolean clickable;
	public Map<String, ? extends Object> extras;
	public Integer backgroundColor;
	public Function2<? super Integer, ? super View, Unit> onBind;
	public Function2<? super Integer, ? super View, Unit> onUnbind;
	public Pair<Integer, Integer> sizeRange;
	public Float scale;
	public ImageListOwner designator;
	public int spacingPx;
	public Float aspectRatio;
	public Float rotation;
	public Integer maxWidth;
	public Integer maxHeight;
	public int gravity;
	public Integer textColor;

	public CellConfig2() {
		this(null);
	}

	public CellConfig2(Object defaults) {
		// Default spacing is 8 converted by DimensionUtils.toPixels and then rounded by
		// PixelRounding.round, so the pixel value depends on those helpers.
		int spacing = PixelRounding.round(DimensionUtils.toPixels(8));
		ImageListOwner owner = ImageListOwner.BY_ITEM_TYPE;
		backgroundColor = null;
		maxWidth = null;
		spacingPx = spacing;
		scale = null;
		sizeRange = null;
		aspectRatio = null;
		rotation = null;
		maxHeight = null;
		textColor = null;
		gravity = 0;
		visible = true;
		onBind = null;
		onUnbind = null;
		// itemsFactory is final and is set to null here, so it stays null for every instance.
		itemsFactory = null;
		designator = owner;
		clickable = false;
		extras = null;
	}
}
