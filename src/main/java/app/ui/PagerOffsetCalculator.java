/*
 * Maps a pointer position to a page index and the pointer's offset within a page.
 */
package app.ui;

import X._0o0K;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PagerOffsetCalculator extends LambdaBase implements Function0 {

        public final float offset;
        public final float pageSize;
        public final float anchorOffset;
        public final int pointerPosition;
        public final int startIndex;
        public final int pageCount;

        public PagerOffsetCalculator(float offset, float pageSize, float anchorOffset, int pointerPosition, int startIndex, int pageCount) {
            super(0);
            this.offset = offset;
            this.pageSize = pageSize;
            this.anchorOffset = anchorOffset;
            this.pointerPosition = pointerPosition;
            this.startIndex = startIndex;
            this.pageCount = pageCount;
        }

        @Override
        public final Object invoke() {
            float offsetY = this.offset;
            float pageSize = this.pageSize;
            // centerY is the page centre shifted by anchorOffset, and delta is the pointer's
            // signed distance from it.
            float centerY = offsetY + pageSize / 2.0f - this.anchorOffset;
            float delta = (float)pointerPosition - centerY;
            // Example: with offset 0, pageSize 100, anchorOffset 0, pointer 260 and startIndex 2,
            // centerY is 50 and delta is 210. rint(2.1) = 2 gives target 4, and the offset is |210
            // % 100| = 10. Note that rint rounds 2.5 to 2.
            int targetIndex = startIndex + (int)(float)Math.rint(delta / pageSize);
            Integer index = _0o0K.LJ(targetIndex, 0, pageCount - 1);
            Float offset = Math.abs(delta % pageSize);
            Pair result = new Pair(index, offset);
            return result;
        }

}
