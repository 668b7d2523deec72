/*
 * Builds a fixed vector illustration out of thirty-four filled outlines and draws it onto a
 * Canvas. The constructor lays out every outline once, in a 278 by 119 coordinate space. It gives
 * each outline one of four caller-supplied colors and appends its paint to the inherited paints
 * list. drawContent first hands that viewport size to drawScaled, then paints the outlines in
 * declaration order, so later shapes cover earlier ones wherever they overlap. The intrinsic size
 * methods read the same two viewport constants, which ties the reported size to the space the
 * paths are laid out in.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each outline is a public final pair of a Paint and a PathBuilder. The pairs do not depend on one
 * another; only their position in drawContent decides stacking. To add a shape, add a field pair,
 * build it in the constructor, append its paint, and add one drawPath call at the position where
 * it should stack.
 */
public final class IllustrationDrawable extends BasePathDrawable {


    /**
     * This pair is created at its declaration, while the other thirty-three pairs are assigned in
     * the constructor. Both forms meet Java's rule that a final field is set exactly once before
     * construction ends.
     */
    public final Paint mainFillPaint = new Paint();
    public final PathBuilder mainFillPath = new PathBuilder();

    /**
     * From here on, each Paint/PathBuilder pair holds one small outline. The ordinal in the name
     * matches both the construction order and the draw order.
     */
    public final Paint secondFillPaint;
    public final PathBuilder secondFillPath;

    public final Paint thirdFillPaint;
    public final PathBuilder thirdFillPath;

    public final Paint fourthFillPaint;
    public final PathBuilder fourthFillPath;

    public final Paint fifthFillPaint;
    public final PathBuilder fifthFillPath;

    public final Paint sixthFillPaint;
    public final PathBuilder sixthFillPath;

    public final Paint seventhFillPaint;
    public final PathBuilder seventhFillPath;

    public final Paint eighthFillPaint;
    public final PathBuilder eighthFillPath;

    public final Paint ninthFillPaint;
    public final PathBuilder ninthFillPath;

    public final Paint tenthFillPaint;
    public final PathBuilder tenthFillPath;

    public final Paint eleventhFillPaint;
    public final PathBuilder eleventhFillPath;

    public final Paint twelfthFillPaint;
    public final PathBuilder twelfthFillPath;

    public final Paint thirteenthFillPaint;
    public final PathBuilder thirteenthFillPath;

    public final Paint fourteenthFillPaint;
    public final PathBuilder fourteenthFillPath;

    public final Paint fifteenthFillPaint;
    public final PathBuilder fifteenthFillPath;

    public final Paint sixteenthFillPaint;
    public final PathBuilder sixteenthFillPath;

    public final Paint seventeenthFillPaint;
    public final PathBuilder seventeenthFillPath;

    public final Paint eighteenthFillPaint;
    public final PathBuilder eighteenthFillPath;

    public final Paint nineteenthFillPaint;
    public final PathBuilder nineteenthFillPath;

    public final Paint twentiethFillPaint;
    public final PathBuilder twentiethFillPath;

    public final Paint twentyFirstFillPaint;
    public final PathBuilder twentyFirstFillPath;

    public final Paint twentySecondFillPaint;
    public final PathBuilder twentySecondFillPath;

    public final Paint twentyThirdFillPaint;
    public final PathBuilder twentyThirdFillPath;

    public final Paint twentyFourthFillPaint;
    public final PathBuilder twentyFourthFillPath;

    public final Paint twentyFifthFillPaint;
    public final PathBuilder twentyFifthFillPath;

    public final Paint twentySixthFillPaint;
    public final PathBuilder twentySixthFillPath;

    public final Paint twentySeventhFillPaint;
    public final PathBuilder twentySeventhFillPath;

    public final Paint twentyEighthFillPaint;
    public final PathBuilder twentyEighthFillPath;

    public final Paint twentyNinthFillPaint;
    public final PathBuilder twentyNinthFillPath;

    public final Paint thirtiethFillPaint;
    public final PathBuilder thirtiethFillPath;

    public final Paint thirtyFirstFillPaint;
    public final PathBuilder thirtyFirstFillPath;

    public final Paint thirtySecondFillPaint;
    public final PathBuilder thirtySecondFillPath;

    public final Paint thirtyThirdFillPaint;
    public final PathBuilder thirtyThirdFillPath;

    public final Paint thirtyFourthFillPaint;
    public final PathBuilder thirtyFourthFillPath;


    /**
     * Colors are used by group: mainColor for the large first outline only, detailColor for the
     * second to fifth, bodyColor for the sixth to thirtieth, and accentColor for the thirty-first
     * to thirty-fourth. Each int goes straight to Paint.setColor, so it is read as a packed ARGB
     * value, and an alpha of zero hides that whole group.
     */
    public IllustrationDrawable(
            int bodyColor,
            int mainColor,
            int accentColor,
            int detailColor
    ) {
        // The large mainColor outline spans about x 69.6 to 212.7 and y 36.6 to 111. Every later
        // shape is drawn over it, which is why it has to stay first.
        mainFillPath.moveTo(69.6152F, 48.1016F);
        mainFillPath.lineTo(74.2402F, 107.727F);
        mainFillPath.lineTo(143.49F, 109.727F);
        mainFillPath.lineTo(209.74F, 110.977F);
        mainFillPath.lineTo(212.74F, 56.2266F);
        mainFillPath.lineTo(184.74F, 45.2266F);
        // These three steps cut a notch into the top edge. The outline goes down from (184.74,
        // 45.23) to (182.74, 71.48), across to (172.49, 69.48), and then straight up to y 42.98 at
        // the same x.
        mainFillPath.lineTo(182.74F, 71.4766F);
        mainFillPath.lineTo(172.49F, 69.4766F);
        mainFillPath.verticalTo(42.9766F);
        mainFillPath.lineTo(142.49F, 36.6016F);
        // The path returns explicitly to its starting point before close, so the closing segment
        // has zero length.
        mainFillPath.lineTo(69.6152F, 48.1016F);
        mainFillPath.close();
        // This outline uses WINDING, unlike the EVEN_ODD used by most smaller shapes. The two
        // rules differ only where an outline crosses or encloses itself.
        mainFillPath.setFillType(Path.FillType.WINDING);
        // FILL paints only the interior, with no stroke. Every paint in this class uses this
        // style.
        mainFillPaint.setStyle(Paint.Style.FILL);
        mainFillPaint.setColor(mainColor);
        // Each paint is appended to the inherited paints list right after it is configured, so the
        // list order matches the order drawContent draws in.
        paints.add(mainFillPaint);


        // This is a parallelogram with sides of about 7.55 and 3.2. The short side runs from
        // (241.563, 84.041) to (244.742, 84.4118), a vector of (3.179, 0.371), whose length is
        // sqrt(10.106 + 0.138) ≈ 3.2.
        secondFillPaint = new Paint();
        secondFillPath = new PathBuilder();
        secondFillPath.moveTo(240.688F, 91.541F);
        secondFillPath.lineTo(241.563F, 84.041F);
        secondFillPath.lineTo(244.742F, 84.4118F);
        secondFillPath.lineTo(243.867F, 91.9118F);
        secondFillPath.lineTo(240.688F, 91.541F);
        secondFillPath.close();
        // For a simple parallelogram like this one, EVEN_ODD and WINDING fill the same area. The
        // rule only starts to matter if the outline is edited so that it crosses or nests.
        secondFillPath.setFillType(Path.FillType.EVEN_ODD);
        secondFillPaint.setStyle(Paint.Style.FILL);
        secondFillPaint.setColor(detailColor);
        paints.add(secondFillPaint);


        // The second to fifth outlines are four detailColor bars to the right of the large
        // outline, set around a point near (241, 96). This one lies left of that point (x 231.3 to
        // 238.8), the second above it, the fourth to its right and the fifth below it.
        thirdFillPaint = new Paint();
        thirdFillPath = new PathBuilder();
        thirdFillPath.moveTo(238.301F, 95.8103F);
        thirdFillPath.lineTo(231.301F, 94.8103F);
        thirdFillPath.lineTo(231.754F, 91.6425F);
        thirdFillPath.lineTo(238.754F, 92.6425F);
        thirdFillPath.lineTo(238.301F, 95.8103F);
        thirdFillPath.close();
        thirdFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirdFillPaint.setStyle(Paint.Style.FILL);
        thirdFillPaint.setColor(detailColor);
        paints.add(thirdFillPaint);


        fourthFillPaint = new Paint();
        fourthFillPath = new PathBuilder();
        fourthFillPath.moveTo(251.152F, 97.9514F);
        // horizontalTo and verticalTo each change one coordinate and keep the other. That makes
        // this an axis-aligned rectangle, 6 wide (251.152 − 245.152) and 3.2 tall (97.9514 −
        // 94.7514).
        fourthFillPath.horizontalTo(245.152F);
        fourthFillPath.verticalTo(94.7514F);
        fourthFillPath.horizontalTo(251.152F);
        fourthFillPath.verticalTo(97.9514F);
        fourthFillPath.close();
        fourthFillPath.setFillType(Path.FillType.EVEN_ODD);
        fourthFillPaint.setStyle(Paint.Style.FILL);
        fourthFillPaint.setColor(detailColor);
        paints.add(fourthFillPaint);


        // This bar is tilted, rising 9.5 in y for each 2 in x. Its short edge, from (239.712,
        // 98.3968) to (242.843, 99.056), is a vector of (3.131, 0.659) whose length is about 3.2,
        // the same thickness as the other bars.
        fifthFillPaint = new Paint();
        fifthFillPath = new PathBuilder();
        fifthFillPath.moveTo(237.712F, 107.897F);
        fifthFillPath.lineTo(239.712F, 98.3968F);
        fifthFillPath.lineTo(242.843F, 99.056F);
        fifthFillPath.lineTo(240.843F, 108.556F);
        fifthFillPath.lineTo(237.712F, 107.897F);
        fifthFillPath.close();
        fifthFillPath.setFillType(Path.FillType.EVEN_ODD);
        fifthFillPaint.setStyle(Paint.Style.FILL);
        fifthFillPaint.setColor(detailColor);
        paints.add(fifthFillPaint);


        // The sixth to eighth outlines are bodyColor bars about 3.2 thick, lying just above the
        // large outline's top edge, which runs from (69.6, 48.1) toward (142.5, 36.6). Each bar is
        // tilted so y shrinks as x grows; for this one y drops 1.75 over a run of 14.75.
        sixthFillPaint = new Paint();
        sixthFillPath = new PathBuilder();
        sixthFillPath.moveTo(126.464F, 32.1379F);
        sixthFillPath.lineTo(141.214F, 30.3879F);
        sixthFillPath.lineTo(141.591F, 33.5656F);
        sixthFillPath.lineTo(126.841F, 35.3156F);
        sixthFillPath.lineTo(126.464F, 32.1379F);
        sixthFillPath.close();
        sixthFillPath.setFillType(Path.FillType.EVEN_ODD);
        sixthFillPaint.setStyle(Paint.Style.FILL);
        sixthFillPaint.setColor(bodyColor);
        paints.add(sixthFillPaint);


        seventhFillPaint = new Paint();
        seventhFillPath = new PathBuilder();
        seventhFillPath.moveTo(106.801F, 34.5178F);
        seventhFillPath.lineTo(119.926F, 32.6428F);
        seventhFillPath.lineTo(120.379F, 35.8107F);
        seventhFillPath.lineTo(107.254F, 37.6857F);
        seventhFillPath.lineTo(106.801F, 34.5178F);
        seventhFillPath.close();
        seventhFillPath.setFillType(Path.FillType.EVEN_ODD);
        seventhFillPaint.setStyle(Paint.Style.FILL);
        seventhFillPaint.setColor(bodyColor);
        paints.add(seventhFillPaint);


        eighthFillPaint = new Paint();
        eighthFillPath = new PathBuilder();
        eighthFillPath.moveTo(88.2725F, 37.2722F);
        eighthFillPath.lineTo(99.8975F, 35.3972F);
        eighthFillPath.lineTo(100.407F, 38.5564F);
        eighthFillPath.lineTo(88.782F, 40.4314F);
        eighthFillPath.lineTo(88.2725F, 37.2722F);
        eighthFillPath.close();
        eighthFillPath.setFillType(Path.FillType.EVEN_ODD);
        eighthFillPaint.setStyle(Paint.Style.FILL);
        eighthFillPaint.setColor(bodyColor);
        paints.add(eighthFillPaint);


        // This is an L-shaped corner piece. One arm runs along the top from (73.21, 40.42) to
        // (83.38, 38.65), and the other runs down to (77.61, 48.11). The first step, (0.548,
        // 3.153), has length ≈ 3.2, which sets the arm's thickness.
        ninthFillPaint = new Paint();
        ninthFillPath = new PathBuilder();
        ninthFillPath.moveTo(83.3781F, 38.6504F);
        ninthFillPath.lineTo(83.9264F, 41.8031F);
        ninthFillPath.lineTo(76.8429F, 43.035F);
        ninthFillPath.lineTo(77.6093F, 48.113F);
        ninthFillPath.lineTo(74.4452F, 48.5906F);
        ninthFillPath.lineTo(73.2117F, 40.4185F);
        ninthFillPath.lineTo(83.3781F, 38.6504F);
        ninthFillPath.close();
        ninthFillPath.setFillType(Path.FillType.EVEN_ODD);
        ninthFillPaint.setStyle(Paint.Style.FILL);
        ninthFillPaint.setColor(bodyColor);
        paints.add(ninthFillPaint);


        // The tenth to twelfth outlines form a dashed line a few units inside the large outline's
        // left edge, at x 74.6 to 80.7 and y 53.2 to 99.1. The gaps are roughly 4 to 5 units; for
        // example, this dash ends at y 65.99 and the next starts at 70.98.
        tenthFillPaint = new Paint();
        tenthFillPath = new PathBuilder();
        tenthFillPath.moveTo(75.6837F, 65.9952F);
        tenthFillPath.lineTo(74.5587F, 53.4952F);
        tenthFillPath.lineTo(77.7458F, 53.2083F);
        tenthFillPath.lineTo(78.8708F, 65.7083F);
        tenthFillPath.lineTo(75.6837F, 65.9952F);
        tenthFillPath.close();
        tenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        tenthFillPaint.setStyle(Paint.Style.FILL);
        tenthFillPaint.setColor(bodyColor);
        paints.add(tenthFillPaint);


        eleventhFillPaint = new Paint();
        eleventhFillPath = new PathBuilder();
        eleventhFillPath.moveTo(76.807F, 82.5995F);
        eleventhFillPath.lineTo(75.932F, 71.2245F);
        eleventhFillPath.lineTo(79.1226F, 70.9791F);
        eleventhFillPath.lineTo(79.9976F, 82.3541F);
        eleventhFillPath.lineTo(76.807F, 82.5995F);
        eleventhFillPath.close();
        eleventhFillPath.setFillType(Path.FillType.EVEN_ODD);
        eleventhFillPaint.setStyle(Paint.Style.FILL);
        eleventhFillPaint.setColor(bodyColor);
        paints.add(eleventhFillPaint);


        twelfthFillPaint = new Paint();
        twelfthFillPath = new PathBuilder();
        twelfthFillPath.moveTo(77.5555F, 99.0776F);
        twelfthFillPath.lineTo(76.8055F, 87.2026F);
        twelfthFillPath.lineTo(79.9991F, 87.0009F);
        twelfthFillPath.lineTo(80.7491F, 98.8759F);
        twelfthFillPath.lineTo(77.5555F, 99.0776F);
        twelfthFillPath.close();
        twelfthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twelfthFillPaint.setStyle(Paint.Style.FILL);
        twelfthFillPaint.setColor(bodyColor);
        paints.add(twelfthFillPaint);


        // The thirteenth to sixteenth outlines are 3.2-tall rectangles along the bottom, between y
        // 100.6 and 104.1, inside the large outline. For example, 94.7773 − 82.4023 gives a dash
        // 12.375 long, and the next dash starts 4.25 further right at 99.0273.
        thirteenthFillPaint = new Paint();
        thirteenthFillPath = new PathBuilder();
        thirteenthFillPath.moveTo(94.7773F, 103.827F);
        thirteenthFillPath.horizontalTo(82.4023F);
        thirteenthFillPath.verticalTo(100.627F);
        thirteenthFillPath.horizontalTo(94.7773F);
        thirteenthFillPath.verticalTo(103.827F);
        thirteenthFillPath.close();
        thirteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirteenthFillPaint.setStyle(Paint.Style.FILL);
        thirteenthFillPaint.setColor(bodyColor);
        paints.add(thirteenthFillPaint);


        fourteenthFillPaint = new Paint();
        fourteenthFillPath = new PathBuilder();
        fourteenthFillPath.moveTo(110.902F, 103.827F);
        fourteenthFillPath.horizontalTo(99.0273F);
        fourteenthFillPath.verticalTo(100.627F);
        fourteenthFillPath.horizontalTo(110.902F);
        fourteenthFillPath.verticalTo(103.827F);
        fourteenthFillPath.close();
        fourteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        fourteenthFillPaint.setStyle(Paint.Style.FILL);
        fourteenthFillPaint.setColor(bodyColor);
        paints.add(fourteenthFillPaint);


        fifteenthFillPaint = new Paint();
        fifteenthFillPath = new PathBuilder();
        fifteenthFillPath.moveTo(129.027F, 103.827F);
        fifteenthFillPath.horizontalTo(116.527F);
        fifteenthFillPath.verticalTo(100.627F);
        fifteenthFillPath.horizontalTo(129.027F);
        fifteenthFillPath.verticalTo(103.827F);
        fifteenthFillPath.close();
        fifteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        fifteenthFillPaint.setStyle(Paint.Style.FILL);
        fifteenthFillPaint.setColor(bodyColor);
        paints.add(fifteenthFillPaint);


        sixteenthFillPaint = new Paint();
        sixteenthFillPath = new PathBuilder();
        sixteenthFillPath.moveTo(145.152F, 104.077F);
        sixteenthFillPath.horizontalTo(133.777F);
        sixteenthFillPath.verticalTo(100.877F);
        sixteenthFillPath.horizontalTo(145.152F);
        sixteenthFillPath.verticalTo(104.077F);
        sixteenthFillPath.close();
        sixteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        sixteenthFillPaint.setStyle(Paint.Style.FILL);
        sixteenthFillPaint.setColor(bodyColor);
        paints.add(sixteenthFillPaint);


        // The seventeenth to nineteenth outlines are 3.2-wide vertical dashes, each at some x
        // range between 147.4 and 150.8, covering y 52.6 to 103.2 with gaps of about 6 to 8. Drawn
        // in reverse order, they continue downward from the vertical leg of the twentieth outline,
        // which ends at y 44.98.
        seventeenthFillPaint = new Paint();
        seventeenthFillPath = new PathBuilder();
        seventeenthFillPath.moveTo(150.627F, 93.1018F);
        seventeenthFillPath.verticalTo(103.227F);
        seventeenthFillPath.horizontalTo(147.427F);
        seventeenthFillPath.verticalTo(93.1018F);
        seventeenthFillPath.horizontalTo(150.627F);
        seventeenthFillPath.close();
        seventeenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        seventeenthFillPaint.setStyle(Paint.Style.FILL);
        seventeenthFillPaint.setColor(bodyColor);
        paints.add(seventeenthFillPaint);


        eighteenthFillPaint = new Paint();
        eighteenthFillPath = new PathBuilder();
        eighteenthFillPath.moveTo(150.752F, 72.4768F);
        eighteenthFillPath.verticalTo(85.3518F);
        eighteenthFillPath.horizontalTo(147.552F);
        eighteenthFillPath.verticalTo(72.4768F);
        eighteenthFillPath.horizontalTo(150.752F);
        eighteenthFillPath.close();
        eighteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        eighteenthFillPaint.setStyle(Paint.Style.FILL);
        eighteenthFillPaint.setColor(bodyColor);
        paints.add(eighteenthFillPaint);


        nineteenthFillPaint = new Paint();
        nineteenthFillPath = new PathBuilder();
        nineteenthFillPath.moveTo(150.627F, 52.6018F);
        nineteenthFillPath.verticalTo(66.6018F);
        nineteenthFillPath.horizontalTo(147.427F);
        nineteenthFillPath.verticalTo(52.6018F);
        nineteenthFillPath.horizontalTo(150.627F);
        nineteenthFillPath.close();
        nineteenthFillPath.setFillType(Path.FillType.EVEN_ODD);
        nineteenthFillPaint.setStyle(Paint.Style.FILL);
        nineteenthFillPaint.setColor(bodyColor);
        paints.add(nineteenthFillPaint);


        // This is an L-shaped piece: a slanted arm from (146.552, 28.049) to (167.918, 33.425),
        // and a vertical leg 3.2 wide (149.752 − 146.552) running down to y 44.977. The leg
        // roughly lines up with the dashes below it.
        twentiethFillPaint = new Paint();
        twentiethFillPath = new PathBuilder();
        twentiethFillPath.moveTo(146.552F, 28.0493F);
        twentiethFillPath.lineTo(167.918F, 33.4251F);
        twentiethFillPath.lineTo(167.137F, 36.5284F);
        twentiethFillPath.lineTo(149.752F, 32.1542F);
        twentiethFillPath.verticalTo(44.9768F);
        twentiethFillPath.horizontalTo(146.552F);
        twentiethFillPath.verticalTo(28.0493F);
        twentiethFillPath.close();
        twentiethFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentiethFillPaint.setStyle(Paint.Style.FILL);
        twentiethFillPaint.setColor(bodyColor);
        paints.add(twentiethFillPaint);


        // The twenty-first and twenty-second outlines are slanted dashes between x 178 and 214 and
        // y 36 to 48.5. In each, y grows by about 4 over a 14-unit run: 4.0 over 14.375 here, and
        // 3.875 over 13.75 in the next.
        twentyFirstFillPaint = new Paint();
        twentyFirstFillPath = new PathBuilder();
        twentyFirstFillPath.moveTo(192.348F, 43.2682F);
        twentyFirstFillPath.lineTo(177.973F, 39.2682F);
        twentyFirstFillPath.lineTo(178.831F, 36.1853F);
        twentyFirstFillPath.lineTo(193.206F, 40.1853F);
        twentyFirstFillPath.lineTo(192.348F, 43.2682F);
        twentyFirstFillPath.close();
        twentyFirstFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyFirstFillPaint.setStyle(Paint.Style.FILL);
        twentyFirstFillPaint.setColor(bodyColor);
        paints.add(twentyFirstFillPaint);


        twentySecondFillPaint = new Paint();
        twentySecondFillPath = new PathBuilder();
        twentySecondFillPath.moveTo(212.843F, 48.5168F);
        twentySecondFillPath.lineTo(199.093F, 44.6418F);
        twentySecondFillPath.lineTo(199.961F, 41.5618F);
        twentySecondFillPath.lineTo(213.711F, 45.4368F);
        twentySecondFillPath.lineTo(212.843F, 48.5168F);
        twentySecondFillPath.close();
        twentySecondFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentySecondFillPaint.setStyle(Paint.Style.FILL);
        twentySecondFillPaint.setColor(bodyColor);
        paints.add(twentySecondFillPaint);


        // This is the first of three near-vertical dashes on the right, at x 213.6 to 220; the
        // twenty-seventh and twenty-eighth continue it. The twenty-fourth to twenty-sixth, built
        // in between, extend the bottom row of dashes rightward as far as x 207.
        twentyThirdFillPaint = new Paint();
        twentyThirdFillPath = new PathBuilder();
        twentyThirdFillPath.moveTo(216.179F, 65.1567F);
        twentyThirdFillPath.lineTo(216.804F, 50.9067F);
        twentyThirdFillPath.lineTo(220.001F, 51.0469F);
        twentyThirdFillPath.lineTo(219.376F, 65.2969F);
        twentyThirdFillPath.lineTo(216.179F, 65.1567F);
        twentyThirdFillPath.close();
        twentyThirdFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyThirdFillPaint.setStyle(Paint.Style.FILL);
        twentyThirdFillPaint.setColor(bodyColor);
        paints.add(twentyThirdFillPaint);


        twentyFourthFillPaint = new Paint();
        twentyFourthFillPath = new PathBuilder();
        twentyFourthFillPath.moveTo(166.652F, 105.202F);
        twentyFourthFillPath.horizontalTo(154.027F);
        twentyFourthFillPath.verticalTo(102.002F);
        twentyFourthFillPath.horizontalTo(166.652F);
        twentyFourthFillPath.verticalTo(105.202F);
        twentyFourthFillPath.close();
        twentyFourthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyFourthFillPaint.setStyle(Paint.Style.FILL);
        twentyFourthFillPaint.setColor(bodyColor);
        paints.add(twentyFourthFillPaint);


        twentyFifthFillPaint = new Paint();
        twentyFifthFillPath = new PathBuilder();
        twentyFifthFillPath.moveTo(187.277F, 105.202F);
        twentyFifthFillPath.horizontalTo(173.652F);
        twentyFifthFillPath.verticalTo(102.002F);
        twentyFifthFillPath.horizontalTo(187.277F);
        twentyFifthFillPath.verticalTo(105.202F);
        twentyFifthFillPath.close();
        twentyFifthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyFifthFillPaint.setStyle(Paint.Style.FILL);
        twentyFifthFillPaint.setColor(bodyColor);
        paints.add(twentyFifthFillPaint);


        twentySixthFillPaint = new Paint();
        twentySixthFillPath = new PathBuilder();
        twentySixthFillPath.moveTo(207.027F, 105.452F);
        twentySixthFillPath.horizontalTo(194.152F);
        twentySixthFillPath.verticalTo(102.252F);
        twentySixthFillPath.horizontalTo(207.027F);
        twentySixthFillPath.verticalTo(105.452F);
        twentySixthFillPath.close();
        twentySixthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentySixthFillPaint.setStyle(Paint.Style.FILL);
        twentySixthFillPaint.setColor(bodyColor);
        paints.add(twentySixthFillPaint);


        twentySeventhFillPaint = new Paint();
        twentySeventhFillPath = new PathBuilder();
        twentySeventhFillPath.moveTo(215.18F, 83.1404F);
        twentySeventhFillPath.lineTo(215.93F, 69.2654F);
        twentySeventhFillPath.lineTo(219.125F, 69.4381F);
        twentySeventhFillPath.lineTo(218.375F, 83.3131F);
        twentySeventhFillPath.lineTo(215.18F, 83.1404F);
        twentySeventhFillPath.close();
        twentySeventhFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentySeventhFillPaint.setStyle(Paint.Style.FILL);
        twentySeventhFillPaint.setColor(bodyColor);
        paints.add(twentySeventhFillPaint);


        twentyEighthFillPaint = new Paint();
        twentyEighthFillPath = new PathBuilder();
        twentyEighthFillPath.moveTo(213.556F, 103.613F);
        twentyEighthFillPath.lineTo(214.556F, 89.6128F);
        twentyEighthFillPath.lineTo(217.748F, 89.8408F);
        twentyEighthFillPath.lineTo(216.748F, 103.841F);
        twentyEighthFillPath.lineTo(213.556F, 103.613F);
        twentyEighthFillPath.close();
        twentyEighthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyEighthFillPaint.setStyle(Paint.Style.FILL);
        twentyEighthFillPaint.setColor(bodyColor);
        paints.add(twentyEighthFillPaint);


        // This curved bodyColor band is made of four curve calls joined by short straight steps of
        // about 3.2. For example, the step from (88.0602, 60.886) to (91.2443, 60.5676) is a
        // vector of (3.18, −0.32), so the band stays about 3.2 wide.
        twentyNinthFillPaint = new Paint();
        twentyNinthFillPath = new PathBuilder();
        twentyNinthFillPath.moveTo(105.324F, 61.3377F);
        // This quadTo overload takes six floats, that is, three x/y pairs. In every such call
        // here, the last pair is the point the next segment starts from, as the following lineTo
        // shows.
        twentyNinthFillPath.quadTo(100.719F, 70.2406F, 89.2163F, 72.4468F, 88.0602F, 60.886F);
        twentyNinthFillPath.lineTo(91.2443F, 60.5676F);
        twentyNinthFillPath.quadTo(92.3817F, 71.9409F, 102.128F, 62.0476F, 104.261F, 55.7159F);
        twentyNinthFillPath.lineTo(107.375F, 56.135F);
        twentyNinthFillPath.quadTo(108.049F, 67.8604F, 122.43F, 66.4407F, 124.325F, 55.2106F);
        twentyNinthFillPath.lineTo(127.48F, 55.7429F);
        // The final pair lands exactly on the moveTo point (105.324, 61.3377), so close adds no
        // extra edge.
        twentyNinthFillPath.quadTo(125.629F, 66.7172F, 110.902F, 73.1255F, 105.324F, 61.3377F);
        twentyNinthFillPath.close();
        twentyNinthFillPath.setFillType(Path.FillType.EVEN_ODD);
        twentyNinthFillPaint.setStyle(Paint.Style.FILL);
        twentyNinthFillPaint.setColor(bodyColor);
        paints.add(twentyNinthFillPaint);


        // This is a small bodyColor arc made of two curves joined by 3.2-unit steps. The outline
        // goes from (100.79, 83.51) over to (114.92, 80.62), then back along the inner side to its
        // start at (103.763, 84.6962).
        thirtiethFillPaint = new Paint();
        thirtiethFillPath = new PathBuilder();
        thirtiethFillPath.moveTo(103.763F, 84.6962F);
        thirtiethFillPath.lineTo(100.792F, 83.5077F);
        thirtiethFillPath.quadTo(103.404F, 76.9764F, 109.934F, 76.5018F, 114.921F, 80.618F);
        thirtiethFillPath.lineTo(112.884F, 83.0859F);
        thirtiethFillPath.quadTo(109.54F, 80.3262F, 105.577F, 80.1597F, 103.763F, 84.6962F);
        thirtiethFillPath.close();
        thirtiethFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirtiethFillPaint.setStyle(Paint.Style.FILL);
        thirtiethFillPaint.setColor(bodyColor);
        paints.add(thirtiethFillPaint);


        // The thirty-first to thirty-third outlines are three accentColor bars at the top right,
        // between x 189.7 and 227.6 and y 7.7 to 27.3. Each is about 3.2 thick and turned to a
        // different angle; this one's short edge is (3.175, −0.405), length ≈ 3.2.
        thirtyFirstFillPaint = new Paint();
        thirtyFirstFillPath = new PathBuilder();
        thirtyFirstFillPath.moveTo(192.865F, 8.27419F);
        thirtyFirstFillPath.lineTo(194.365F, 20.0242F);
        thirtyFirstFillPath.lineTo(191.19F, 20.4294F);
        thirtyFirstFillPath.lineTo(189.69F, 8.67941F);
        thirtyFirstFillPath.lineTo(192.865F, 8.27419F);
        thirtyFirstFillPath.close();
        thirtyFirstFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirtyFirstFillPaint.setStyle(Paint.Style.FILL);
        thirtyFirstFillPaint.setColor(accentColor);
        paints.add(thirtyFirstFillPaint);


        thirtySecondFillPaint = new Paint();
        thirtySecondFillPath = new PathBuilder();
        thirtySecondFillPath.moveTo(214.163F, 9.27636F);
        thirtySecondFillPath.lineTo(206.663F, 22.2764F);
        thirtySecondFillPath.lineTo(203.892F, 20.6772F);
        thirtySecondFillPath.lineTo(211.392F, 7.67725F);
        thirtySecondFillPath.lineTo(214.163F, 9.27636F);
        thirtySecondFillPath.close();
        thirtySecondFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirtySecondFillPaint.setStyle(Paint.Style.FILL);
        thirtySecondFillPaint.setColor(accentColor);
        paints.add(thirtySecondFillPaint);


        thirtyThirdFillPaint = new Paint();
        thirtyThirdFillPath = new PathBuilder();
        thirtyThirdFillPath.moveTo(227.625F, 22.9612F);
        thirtyThirdFillPath.lineTo(216.75F, 27.3362F);
        thirtyThirdFillPath.lineTo(215.555F, 24.3674F);
        thirtyThirdFillPath.lineTo(226.43F, 19.9924F);
        thirtyThirdFillPath.lineTo(227.625F, 22.9612F);
        thirtyThirdFillPath.close();
        thirtyThirdFillPath.setFillType(Path.FillType.EVEN_ODD);
        thirtyThirdFillPaint.setStyle(Paint.Style.FILL);
        thirtyThirdFillPaint.setColor(accentColor);
        paints.add(thirtyThirdFillPaint);


        // This accentColor shape sits at the upper left, with its coordinates between x 29 and
        // 71.2 and y 6.2 and 42.6. It combines curved outer sides with a run of straight segments
        // that zigzags between (51.40, 19.98) and (43.78, 16.60).
        thirtyFourthFillPaint = new Paint();
        thirtyFourthFillPath = new PathBuilder();
        thirtyFourthFillPath.moveTo(31.7771F, 26.9767F);
        thirtyFourthFillPath.quadTo(34.5765F, 37.4769F, 49.4851F, 42.4764F, 56.1518F, 42.6014F);
        thirtyFourthFillPath.quadTo(62.4018F, 38.1014F, 71.1521F, 15.1015F, 60.7768F, 10.1022F);
        thirtyFourthFillPath.quadTo(52.66F, 6.19113F, 51.0684F, 15.0188F, 51.4018F, 19.9772F);
        thirtyFourthFillPath.lineTo(56.1518F, 25.1022F);
        thirtyFourthFillPath.lineTo(53.1518F, 31.2272F);
        thirtyFourthFillPath.lineTo(55.2771F, 36.2272F);
        thirtyFourthFillPath.lineTo(49.2768F, 32.7272F);
        thirtyFourthFillPath.lineTo(50.4018F, 26.9767F);
        thirtyFourthFillPath.lineTo(45.1518F, 25.1022F);
        thirtyFourthFillPath.lineTo(43.7771F, 16.6017F);
        thirtyFourthFillPath.quadTo(38.6104F, 15.685F, 29.0111F, 16.6017F, 31.7771F, 26.9767F);
        thirtyFourthFillPath.close();
        // WINDING is used again here. If any of this shape's segments were edited to cross,
        // switching to EVEN_ODD would leave the overlapped areas unfilled.
        thirtyFourthFillPath.setFillType(Path.FillType.WINDING);
        thirtyFourthFillPaint.setStyle(Paint.Style.FILL);
        thirtyFourthFillPaint.setColor(accentColor);
        paints.add(thirtyFourthFillPaint);
    }

    /**
     * Passes the viewport width of 278 through DpConverter.dpToPx and then DimenUtils3.pxToDp.
     * getIntrinsicHeight follows the same route with 119, so both values come from the constants
     * the path coordinates are written against.
     */
    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.pxToDp(DpConverter.dpToPx(TOTAL_VIEWPORT_WIDTH));
    }

    @Override
    public final int getIntrinsicHeight() {
        return DimenUtils3.pxToDp(DpConverter.dpToPx(VIEWPORT_HEIGHT));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // This call runs before any drawPath call, so whatever drawScaled applies to the canvas
        // for the 278 by 119 viewport is in effect for every path. It also receives the same
        // constants the intrinsic size methods report.
        drawScaled(TOTAL_VIEWPORT_WIDTH, VIEWPORT_HEIGHT, canvas);

        // The call order below is the stacking order. The large mainColor outline goes first
        // because the bottom, left and middle dashes lie inside it; drawing it later would cover
        // them.
        canvas.drawPath(this.mainFillPath.path, this.mainFillPaint);
        canvas.drawPath(this.secondFillPath.path, this.secondFillPaint);
        canvas.drawPath(this.thirdFillPath.path, this.thirdFillPaint);
        canvas.drawPath(this.fourthFillPath.path, this.fourthFillPaint);
        canvas.drawPath(this.fifthFillPath.path, this.fifthFillPaint);
        canvas.drawPath(this.sixthFillPath.path, this.sixthFillPaint);
        canvas.drawPath(this.seventhFillPath.path, this.seventhFillPaint);
        canvas.drawPath(this.eighthFillPath.path, this.eighthFillPaint);
        canvas.drawPath(this.ninthFillPath.path, this.ninthFillPaint);
        canvas.drawPath(this.tenthFillPath.path, this.tenthFillPaint);
        canvas.drawPath(this.eleventhFillPath.path, this.eleventhFillPaint);
        canvas.drawPath(this.twelfthFillPath.path, this.twelfthFillPaint);
        canvas.drawPath(this.thirteenthFillPath.path, this.thirteenthFillPaint);
        canvas.drawPath(this.fourteenthFillPath.path, this.fourteenthFillPaint);
        canvas.drawPath(this.fifteenthFillPath.path, this.fifteenthFillPaint);
        canvas.drawPath(this.sixteenthFillPath.path, this.sixteenthFillPaint);
        canvas.drawPath(this.seventeenthFillPath.path, this.seventeenthFillPaint);
        canvas.drawPath(this.eighteenthFillPath.path, this.eighteenthFillPaint);
        canvas.drawPath(this.nineteenthFillPath.path, this.nineteenthFillPaint);
        canvas.drawPath(this.twentiethFillPath.path, this.twentiethFillPaint);
        canvas.drawPath(this.twentyFirstFillPath.path, this.twentyFirstFillPaint);
        canvas.drawPath(this.twentySecondFillPath.path, this.twentySecondFillPaint);
        canvas.drawPath(this.twentyThirdFillPath.path, this.twentyThirdFillPaint);
        canvas.drawPath(this.twentyFourthFillPath.path, this.twentyFourthFillPaint);
        canvas.drawPath(this.twentyFifthFillPath.path, this.twentyFifthFillPaint);
        canvas.drawPath(this.twentySixthFillPath.path, this.twentySixthFillPaint);
        canvas.drawPath(this.twentySeventhFillPath.path, this.twentySeventhFillPaint);
        canvas.drawPath(this.twentyEighthFillPath.path, this.twentyEighthFillPaint);
        canvas.drawPath(this.twentyNinthFillPath.path, this.twentyNinthFillPaint);
        canvas.drawPath(this.thirtiethFillPath.path, this.thirtiethFillPaint);
        canvas.drawPath(this.thirtyFirstFillPath.path, this.thirtyFirstFillPaint);
        canvas.drawPath(this.thirtySecondFillPath.path, this.thirtySecondFillPaint);
        canvas.drawPath(this.thirtyThirdFillPath.path, this.thirtyThirdFillPaint);
        // This shape is drawn last, so any drawPath call added after it will paint over it
        // wherever they overlap.
        canvas.drawPath(this.thirtyFourthFillPath.path, this.thirtyFourthFillPaint);
    }


    /**
     * This is the width of the coordinate space every path uses. All x values stay inside it; the
     * largest is 251.152, in the fourth outline.
     */
    private static final int TOTAL_VIEWPORT_WIDTH = 278;
    /**
     * This is the height of the same space. All y values stay inside it, from 6.19 in the
     * thirty-fourth shape's curve data down to 110.977 at the large outline's lower right corner.
     */
    private static final int VIEWPORT_HEIGHT = 119;

}
