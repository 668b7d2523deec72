/*
 * Holds swipe-gesture settings read from one XML OnSwipe element: anchor view and side, drag
 * direction, velocity and acceleration limits, drag scale, threshold, touch region, touch-up mode
 * and nested-scroll flags. The constructor visits only the attributes that are present, so every
 * other field keeps its initialiser. Side and direction codes become vectors through two static
 * lookup tables. updateForDirection rewrites the start/end rows of those tables, which every
 * instance shares, and then re-derives this instance's anchor and direction from them.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.app.R$styleable;

import org.xmlpull.v1.XmlPullParser;

public final class OnSwipeConfig {
    public final BaseTouchView motionScene;
    public int dragDirection;
    public float dragDirectionX;
    public float dragDirectionY = 1.0f;
    public final float[] dragPoint = new float[2];
    public float maxVelocity = 4.0f;
    public float maxAcceleration = 1.2f;
    public float touchVelocity;
    public float touchAcceleration;
    public boolean moveWhenScrollAtTop = true;
    public boolean dragging;
    public float dragScale = 1.0f;
    public float dragThreshold = 10.0f;
    public int touchAnchorId = -1;
    public int touchAnchorSide;
    public int touchRegionId = -1;
    public int onTouchUp;
    public int limitBoundsToId = -1;
    public int nestedScrollFlags;
    public float touchAnchorY = 0.5f;
    public float touchAnchorX = 0.5f;
    /**
     * Anchor fractions (x, y) of the anchor view, one row per side code. For example, side 4 gives
     * the centre (0.5, 0.5). Rows 5 and 6 are the start/end rows that updateForDirection
     * reassigns.
     */
    public static final float[][] touchAnchorPositions = {{0.5f, 0.0f}, {0.0f, 0.5f}, {1.0f, 0.5f}, {0.5f, 1.0f}, {0.5f, 0.5f}, {0.0f, 0.5f}, {1.0f, 0.5f}};
    /**
     * Drag vectors per direction code: 0 gives (0,-1), 1 gives (0,1), 2 gives (-1,0) and 3 gives
     * (1,0). Rows 4 and 5 are start/end rows reassigned by updateForDirection.
     */
    public static final float[][] dragDirectionTable = {{0.0f, -1.0f}, {0.0f, 1.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}};

    /**
     * Returns null when no region id is set or no such view exists. Otherwise it fills the
     * caller's rect and returns that same object.
     */
    public final RectF getTouchRegion(ViewGroup viewGroup, RectF rectF) {
        if (this.touchRegionId == -1) {
            return null;
        }
        View findViewById = viewGroup.findViewById(this.touchRegionId);
        if (findViewById == null) {
            return null;
        }
        // These are bounds relative to the found view's own parent, which equals viewGroup only
        // for direct children.
        rectF.set((float) findViewById.getLeft(), (float) findViewById.getTop(), (float) findViewById.getRight(), (float) findViewById.getBottom());
        return rectF;
    }

    // Swaps the start/end entries of the shared tables for the given layout direction.
    public final void updateForDirection(boolean z) {
        // With z true, direction 4 takes row 3 (1,0) and 5 takes row 2 (-1,0), anchor side 5 takes
        // (1,0.5) and side 6 takes (0,0.5). With z false these pairs are reversed.
        if (z) {
            dragDirectionTable[4] = dragDirectionTable[3];
            dragDirectionTable[5] = dragDirectionTable[2];
            touchAnchorPositions[5] = touchAnchorPositions[2];
            touchAnchorPositions[6] = touchAnchorPositions[1];
        } else {
            dragDirectionTable[4] = dragDirectionTable[2];
            dragDirectionTable[5] = dragDirectionTable[3];
            touchAnchorPositions[5] = touchAnchorPositions[1];
            touchAnchorPositions[6] = touchAnchorPositions[2];
        }
        // Re-derived so this instance follows the new rows. Other instances keep their cached
        // values until they call this method too.
        this.touchAnchorX = touchAnchorPositions[this.touchAnchorSide][0];
        this.touchAnchorY = touchAnchorPositions[this.touchAnchorSide][1];
        this.dragDirectionX = dragDirectionTable[this.dragDirection][0];
        this.dragDirectionY = dragDirectionTable[this.dragDirection][1];
    }

    @Override
    public final String toString() {
        // For direction code 0 this produces "0.0 , -1.0".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.dragDirectionX).append(" , ").append(this.dragDirectionY));
    }

    public OnSwipeConfig(Context context, BaseTouchView baseTouchView, XmlPullParser xmlPullParser) {
        this.motionScene = baseTouchView;
        // Reads the parser's current tag, so the parser must sit on the OnSwipe start tag.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R$styleable.OnSwipe);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndex walks only the attributes actually set in the XML.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.OnSwipe_touchAnchorId) {
                this.touchAnchorId = obtainStyledAttributes.getResourceId(index, this.touchAnchorId);
            } else if (index == R$styleable.OnSwipe_touchAnchorSide) {
                // The code indexes the table directly, so a value outside 0..6 throws
                // ArrayIndexOutOfBoundsException. Start/end sides use whatever rows the last
                // updateForDirection call left in place.
                this.touchAnchorSide = obtainStyledAttributes.getInt(index, this.touchAnchorSide);
                this.touchAnchorX = touchAnchorPositions[this.touchAnchorSide][0];
                this.touchAnchorY = touchAnchorPositions[this.touchAnchorSide][1];
            } else if (index == R$styleable.OnSwipe_dragDirection) {
                // Valid codes are 0..5, since dragDirectionTable has six rows.
                this.dragDirection = obtainStyledAttributes.getInt(index, this.dragDirection);
                this.dragDirectionX = dragDirectionTable[this.dragDirection][0];
                this.dragDirectionY = dragDirectionTable[this.dragDirection][1];
            } else if (index == R$styleable.OnSwipe_maxVelocity) {
                this.maxVelocity = obtainStyledAttributes.getFloat(index, this.maxVelocity);
            } else if (index == R$styleable.OnSwipe_maxAcceleration) {
                this.maxAcceleration = obtainStyledAttributes.getFloat(index, this.maxAcceleration);
            } else if (index == R$styleable.OnSwipe_moveWhenScrollAtTop) {
                this.moveWhenScrollAtTop = obtainStyledAttributes.getBoolean(index, this.moveWhenScrollAtTop);
            } else if (index == R$styleable.OnSwipe_dragScale) {
                this.dragScale = obtainStyledAttributes.getFloat(index, this.dragScale);
            } else if (index == R$styleable.OnSwipe_dragThreshold) {
                this.dragThreshold = obtainStyledAttributes.getFloat(index, this.dragThreshold);
            } else if (index == R$styleable.OnSwipe_touchRegionId) {
                this.touchRegionId = obtainStyledAttributes.getResourceId(index, this.touchRegionId);
            } else if (index == R$styleable.OnSwipe_onTouchUp) {
                this.onTouchUp = obtainStyledAttributes.getInt(index, this.onTouchUp);
            } else if (index == R$styleable.OnSwipe_nestedScrollFlags) {
                // Falls back to 0, not to the field's current value as most branches do.
                this.nestedScrollFlags = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == R$styleable.OnSwipe_limitBoundsTo) {
                // Falls back to 0 rather than the field's initial -1.
                this.limitBoundsToId = obtainStyledAttributes.getResourceId(index, 0);
            }
        }
        // Returns the TypedArray to the system pool; every value is copied out above first.
        obtainStyledAttributes.recycle();
    }
}
