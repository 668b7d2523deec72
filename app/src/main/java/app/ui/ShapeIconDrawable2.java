/*
 * Draws a fixed vector icon laid out on a 278 by 119 unit grid, using four colors passed in by the
 * caller. The constructor builds eleven outlines with PathBuilder, gives each one a fill Paint,
 * and appends the paints to the inherited paints list in the same order. drawContent calls
 * drawScaled with the grid size and then paints the outlines in that order, so each later shape
 * covers the earlier ones. The intrinsic size is that same grid, converted from dp to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class ShapeIconDrawable2 extends BasePathDrawable {
    
    /**
     * Each color has a fixed set of outlines: baseColorInt colors only outline 1 and innerColorInt
     * only outline 2. highlightColorInt colors outlines 3 to 6 and mainColorInt colors 7 to 11.
     * The field initializers at the bottom of the class run before this body, so every path and
     * paint already exists here.
     */
    public ShapeIconDrawable2(int mainColorInt, int innerColorInt, int baseColorInt, int highlightColorInt) {
        {
            // This back shape reuses points from outline 2's lower edge, (136.329, 102.906) and
            // (165.541, 99.9355), and also the frame's outer right edge at (167.985, 97.68). Its
            // own block extends to x 231, so it mostly fills the area outside those shapes.
            path1.moveTo(176.401f, 24.2441f);
            path1.cubicTo(202.401f, 24.6465f, 226.013f, 25.5159f, 227.778f, 26.6172f);
            path1.cubicTo(231.739f, 29.0927f, 228.274f, 107.068f, 226.541f, 110.044f);
            path1.cubicTo(225.155f, 112.42f, 206.489f, 113.015f, 197.329f, 113.015f);
            path1.cubicTo(167.87f, 113.18f, 107.276f, 113.499f, 105.732f, 110.044f);
            path1.cubicTo(105.513f, 109.551f, 105.281f, 106.968f, 105.061f, 102.989f);
            path1.cubicTo(116.635f, 103.011f, 127.79f, 102.954f, 136.329f, 102.906f);
            path1.cubicTo(145.488f, 102.906f, 164.153f, 102.312f, 165.541f, 99.9355f);
            path1.cubicTo(165.672f, 99.7099f, 165.813f, 99.0525f, 165.96f, 98.0303f);
            path1.cubicTo(166.637f, 97.9245f, 167.313f, 97.8101f, 167.985f, 97.6846f);
            path1.cubicTo(180.27f, 95.3892f, 178.242f, 46.8029f, 176.401f, 24.2441f);
            path1.close();
            path1.setFillType(Path.FillType.WINDING);
            paint1.setStyle(Paint.Style.FILL);
            paint1.setColor(baseColorInt);
            paints.add(paint1);
        }
        
        {
            // The inner panel is drawn second, so it sits above the back shape but below every bar
            // and block.
            path2.moveTo(44.7323f, 99.935f);
            path2.cubicTo(46.2758f, 103.39f, 106.869f, 103.071f, 136.329f, 102.906f);
            path2.cubicTo(145.489f, 102.906f, 164.155f, 102.312f, 165.541f, 99.935f);
            path2.cubicTo(167.274f, 96.9643f, 170.74f, 18.9834f, 166.779f, 16.5078f);
            path2.cubicTo(162.818f, 14.0322f, 48.4493f, 12.7259f, 44.7323f, 15.27f);
            path2.cubicTo(41.6112f, 17.4063f, 43.4014f, 96.9561f, 44.7323f, 99.935f);
            path2.close();
            path2.setFillType(Path.FillType.WINDING);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(innerColorInt);
            paints.add(paint2);
        }
        
        {
            // This thin bar runs about 43 units, from x 173 to 216, and is only about 3.2 units
            // tall (87.40 to 90.60 at the right end). Its left end sits one unit higher, which
            // gives the bar a slight tilt.
            path3.moveTo(216.035f, 87.4003f);
            path3.lineTo(215.961f, 90.5995f);
            path3.lineTo(172.961f, 89.5985f);
            path3.lineTo(173.036f, 86.4003f);
            path3.lineTo(216.035f, 87.4003f);
            path3.close();
            path3.setFillType(Path.FillType.WINDING);
            paint3.setStyle(Paint.Style.FILL);
            paint3.setColor(highlightColorInt);
            paints.add(paint3);
        }
        
        {
            // This bar is as thick as the one above, sits 11 units higher, and starts about 2
            // units further right.
            path4.moveTo(216.038f, 76.3993f);
            path4.lineTo(215.96f, 79.5985f);
            path4.lineTo(174.961f, 78.5985f);
            path4.lineTo(175.038f, 75.4003f);
            path4.lineTo(216.038f, 76.3993f);
            path4.close();
            path4.setFillType(Path.FillType.WINDING);
            paint4.setStyle(Paint.Style.FILL);
            paint4.setColor(highlightColorInt);
            paints.add(paint4);
        }
        
        {
            // The block is about 22 by 22 units. It is built from five curves, so its sides bow
            // slightly instead of running straight.
            path5.moveTo(195.013f, 39.5389f);
            path5.cubicTo(196.092f, 39.3217f, 213.891f, 38.4435f, 214.841f, 39.538f);
            path5.cubicTo(216.162f, 41.0613f, 216.432f, 58.5197f, 215.236f, 60.163f);
            path5.cubicTo(214.953f, 60.5487f, 200.363f, 61.4508f, 195.904f, 60.7274f);
            path5.cubicTo(195.114f, 60.5992f, 194.36f, 59.5476f, 194.271f, 58.6913f);
            path5.cubicTo(193.787f, 54.0114f, 193.899f, 39.7682f, 195.013f, 39.5389f);
            path5.close();
            path5.setFillType(Path.FillType.WINDING);
            paint5.setStyle(Paint.Style.FILL);
            paint5.setColor(highlightColorInt);
            paints.add(paint5);
        }
        
        {
            // This left block is about 40 by 37 units. The outline 10 figure lies entirely inside
            // it and is drawn later, on top of it.
            path6.moveTo(59.7529f, 20.954f);
            path6.cubicTo(61.7568f, 20.5801f, 94.7873f, 19.0703f, 96.5508f, 20.954f);
            path6.cubicTo(99.0037f, 23.5765f, 99.5049f, 53.6246f, 97.2852f, 56.451f);
            path6.cubicTo(96.7638f, 57.1149f, 69.6809f, 58.667f, 61.4063f, 57.4218f);
            path6.cubicTo(59.9399f, 57.2009f, 58.5415f, 55.3916f, 58.377f, 53.9178f);
            path6.cubicTo(57.4777f, 45.8623f, 57.6847f, 21.3425f, 59.7529f, 20.954f);
            path6.close();
            path6.setFillType(Path.FillType.WINDING);
            paint6.setStyle(Paint.Style.FILL);
            paint6.setColor(highlightColorInt);
            paints.add(paint6);
        }
        
        {
            // This is the first of three main-color bars, each about 3.2 units thick. It spans x
            // 108 to 165.3.
            path7.moveTo(165.299f, 37.7711f);
            path7.lineTo(108.077f, 37.0285f);
            path7.lineTo(108.119f, 33.8287f);
            path7.lineTo(165.341f, 34.5714f);
            path7.lineTo(165.299f, 37.7711f);
            path7.close();
            path7.setFillType(Path.FillType.WINDING);
            paint7.setStyle(Paint.Style.FILL);
            paint7.setColor(mainColorInt);
            paints.add(paint7);
        }
        
        {
            // The vertices run in the opposite direction to the previous bar. For a single contour
            // that does not cross itself, the filled area is the same either way.
            path8.moveTo(105.775f, 58.499f);
            path8.lineTo(165.148f, 59.4892f);
            path8.lineTo(165.202f, 56.2897f);
            path8.lineTo(105.829f, 55.2994f);
            path8.lineTo(105.775f, 58.499f);
            path8.close();
            path8.setFillType(Path.FillType.WINDING);
            paint8.setStyle(Paint.Style.FILL);
            paint8.setColor(mainColorInt);
            paints.add(paint8);
        }
        
        {
            // This is the longest bar, about 75 units, running from x 59.9 to 135.4.
            path9.moveTo(59.9422f, 79.9793f);
            path9.lineTo(135.381f, 79.2366f);
            path9.lineTo(135.349f, 76.0368f);
            path9.lineTo(59.9107f, 76.7794f);
            path9.lineTo(59.9422f, 79.9793f);
            path9.close();
            path9.setFillType(Path.FillType.WINDING);
            paint9.setStyle(Paint.Style.FILL);
            paint9.setColor(mainColorInt);
            paints.add(paint9);
        }
        
        {
            // Four curves form the top, and the two straight lines close a flat base near y 57.6,
            // just above the left block's bottom edge.
            path10.moveTo(65.1056f, 57.6368f);
            path10.cubicTo(64.77f, 53.6099f, 65.7557f, 44.1469f, 71.7154f, 39.2342f);
            path10.cubicTo(69.1987f, 32.0866f, 70.8773f, 26.3121f, 77.4536f, 25.845f);
            path10.cubicTo(83.56f, 25.4113f, 86.2919f, 35.6696f, 82.6122f, 39.2342f);
            path10.cubicTo(87.0724f, 41.4123f, 89.7067f, 51.324f, 90.6128f, 57.1629f);
            path10.lineTo(77.204f, 57.8319f);
            path10.lineTo(65.1056f, 57.6368f);
            path10.close();
            path10.setFillType(Path.FillType.WINDING);
            paint10.setStyle(Paint.Style.FILL);
            paint10.setColor(mainColorInt);
            paints.add(paint10);
        }
        
        {
            // The first contour is the frame's outer edge, which spans about x 47 to 178 and y 6.7
            // to 99.
            path11.moveTo(175.534f, 15.2031f);
            path11.cubicTo(177.103f, 28.4604f, 182.412f, 94.9901f, 167.985f, 97.6841f);
            path11.cubicTo(159.614f, 99.2474f, 150.822f, 99.215f, 142.344f, 99.2152f);
            path11.cubicTo(115.437f, 99.3659f, 88.3178f, 100.101f, 61.4506f, 98.1852f);
            path11.cubicTo(49.381f, 97.3246f, 48.2433f, 92.3892f, 47.7791f, 80.3974f);
            path11.cubicTo(47.0497f, 61.5558f, 47.0366f, 42.4849f, 47.6409f, 23.6395f);
            path11.cubicTo(48.1866f, 6.62271f, 55.1154f, 7.42445f, 70.797f, 7.15176f);
            path11.cubicTo(93.4509f, 6.75781f, 129.921f, 7.15978f, 152.633f, 8.02293f);
            path11.cubicTo(158.747f, 8.25527f, 164.953f, 8.34902f, 171.025f, 9.18238f);
            path11.cubicTo(174.541f, 9.66486f, 175.171f, 12.1313f, 175.534f, 15.2031f);
            path11.close();
            // The second contour runs about 3 units inside the first, turning the opposite way.
            path11.moveTo(50.8393f, 23.7421f);
            path11.cubicTo(50.2359f, 42.5598f, 50.3008f, 61.5838f, 51.0291f, 80.3974f);
            path11.cubicTo(51.4285f, 90.7148f, 51.2549f, 94.2501f, 61.6782f, 94.9933f);
            path11.cubicTo(88.4652f, 96.9032f, 115.505f, 96.1655f, 142.332f, 96.0152f);
            path11.cubicTo(150.703f, 95.9867f, 159.134f, 96.0817f, 167.398f, 94.5385f);
            path11.cubicTo(177.791f, 92.5977f, 173.627f, 26.3165f, 172.357f, 15.579f);
            path11.cubicTo(172.17f, 13.9998f, 172.327f, 12.5909f, 170.59f, 12.3527f);
            path11.cubicTo(164.622f, 11.5337f, 158.52f, 11.449f, 152.512f, 11.2206f);
            path11.cubicTo(129.876f, 10.3604f, 93.4253f, 9.95874f, 70.8527f, 10.3513f);
            path11.cubicTo(56.5562f, 10.5999f, 51.3262f, 8.55895f, 50.8393f, 23.7421f);
            path11.close();
            // Under EVEN_ODD, a point inside both contours crosses the boundary twice and stays
            // unfilled. Only the roughly 3-unit band between the contours is painted, and the
            // earlier shapes show through the middle.
            path11.setFillType(Path.FillType.EVEN_ODD);
            paint11.setStyle(Paint.Style.FILL);
            paint11.setColor(mainColorInt);
            paints.add(paint11);
        }
    }
    
    @Override
    public final void drawContent(Canvas canvas) {
        // drawScaled receives the same 278 by 119 grid that every coordinate above falls within.
        // It is called before any path is drawn, so any change it makes to the canvas applies to
        // all eleven draws.
        drawScaled(278.0f, 119.0f, canvas);
        
        canvas.drawPath(path1.path, paint1);
        
        canvas.drawPath(path2.path, paint2);
        
        canvas.drawPath(path3.path, paint3);
        
        canvas.drawPath(path4.path, paint4);
        
        canvas.drawPath(path5.path, paint5);
        
        canvas.drawPath(path6.path, paint6);
        
        canvas.drawPath(path7.path, paint7);
        
        canvas.drawPath(path8.path, paint8);
        
        canvas.drawPath(path9.path, paint9);
        
        canvas.drawPath(path10.path, paint10);
        
        // The frame is drawn last, so its band lies over the edges of every shape beneath it.
        canvas.drawPath(path11.path, paint11);
    }
    
    @Override
    public final int getIntrinsicWidth() {
        // Kotlin's roundToInt rounds to the nearest integer, with halves rounding up (556.5
        // becomes 557), and it throws on NaN.
        return MathKt.roundToInt(DpConverter2.toPx(278));
    }
    
    @Override
    public final int getIntrinsicHeight() {
        // Because the height uses the same 119 as drawScaled, the reported aspect ratio matches
        // the grid, about 2.34 to 1.
        return MathKt.roundToInt(DpConverter2.toPx(119));
    }
    
    /**
     * Each field is final, so its reference stays fixed. The Paint and PathBuilder objects
     * themselves can still be changed through these public fields.
     */
    public final Paint paint1 = new Paint();
    public final PathBuilder path1 = new PathBuilder();
    
    public final Paint paint2 = new Paint();
    public final PathBuilder path2 = new PathBuilder();
    
    public final Paint paint3 = new Paint();
    public final PathBuilder path3 = new PathBuilder();
    
    public final Paint paint4 = new Paint();
    public final PathBuilder path4 = new PathBuilder();
    
    public final Paint paint5 = new Paint();
    public final PathBuilder path5 = new PathBuilder();
    
    public final Paint paint6 = new Paint();
    public final PathBuilder path6 = new PathBuilder();
    
    public final Paint paint7 = new Paint();
    public final PathBuilder path7 = new PathBuilder();
    
    public final Paint paint8 = new Paint();
    public final PathBuilder path8 = new PathBuilder();
    
    public final Paint paint9 = new Paint();
    public final PathBuilder path9 = new PathBuilder();
    
    public final Paint paint10 = new Paint();
    public final PathBuilder path10 = new PathBuilder();
    
    public final Paint paint11 = new Paint();
    public final PathBuilder path11 = new PathBuilder();
}
