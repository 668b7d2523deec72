/*
 * Turns a rich text JSON string into an NLETextRichContent, returning a hard-coded default when
 * parsing yields null or throws the caught exception. Parsing goes through GsonProtectorUtils with
 * a Gson built on each call. On the parsed and null paths, a new RichTextData is filled from the
 * content's rich text string via fromLabelStr and attached, replacing any label data the JSON
 * carried. The exception path returns the default with its RichTextData left at constructor
 * values.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.newcopy.NLETextRichContent;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.s;

import java.util.List;

public final class RichTextParser {
    public static NLETextRichContent parseRichContent(String richText) {
        try {
            GsonBuilder builder = new GsonBuilder();
            // Clears the builder's LJIIL field before building; the result of builder.LIZ() is
            // passed as the Gson, so no Gson instance is shared between calls.
            builder.LJIIL = false;

            NLETextRichContent result = GsonProtectorUtils.fromJson(builder.LIZ(), richText, NLETextRichContent.class);

            // A null parse result is replaced by the default content, so the getRichText and
            // setRichTextData calls below never run on null.
            if (result == null) {
                List<Float> offset = ListUtils.listOf(
                        0f,
                        0f
                );

                // Default label data: empty text, size 48, a zero offset pair and 0.2 as the last
                // value; the two other RichTextData built below use the same values.
                RichTextData labelInfo = new RichTextData(
                        "",
                        null,
                        null,
                        48f,
                        false,
                        0f,
                        null,
                        null,
                        offset,
                        0.2f
                );

                // Default content, identical argument for argument to the one returned from the
                // catch block; keeping both in step keeps the null and error fallbacks the same.
                result = new NLETextRichContent(
                        2,
                        "",
                        labelInfo,
                        0,
                        0,
                        false,
                        ListUtils.listOf( 0f,  0f,  0f,  1f),
                        true,
                        0f,
                        true,
                        false,
                        ListUtils.listOf( 1f,  1f),
                        ListUtils.listOf(
                                0f,
                                0f
                        ),
                        0f,
                        0,
                        0.04f,
                        0.15f,
                        0f,
                        0f,
                        0f,
                        -1f,
                        ListUtils.listOf( -1f, -1f),
                        0,
                        254,
                        ListUtils.listOf("", "", ""),
                        false,
                        "...",
                        "",
                        false,
                        false,
                        ListUtils.listOf( 0f,  0f,  1f,  1f),
                        ListUtils.listOf( 0f,  0f,  1f,  1f),
                        ListUtils.listOf( 0f,  0f,  1f,  1f),
                        false,
                        1f,
                        ListUtils.listOf( 0.5f, 0.7f, 1f, 0.8f),
                        true
                );
            }

            // A fresh RichTextData is built even for parsed content, so the label data always
            // comes from the rich text string through fromLabelStr rather than from the JSON's own
            // fields.
            RichTextData labelInfo = new RichTextData(
                    "",
                    null,
                    null,
                    48f,
                    false,
                    0f,
                    null,
                    null,
                    ListUtils.listOf(
                            0f,
                            0f
                    ),
                    0.2f
            );
            labelInfo.fromLabelStr(result.getRichText());

            // Attaching the decoded label data is the last step before returning, so callers get
            // content whose RichTextData matches its rich text string.
            result.setRichTextData(labelInfo);
            return result;
        } catch (s e) {
            List<Float> offset = ListUtils.listOf(
                    0f,
                    0f
            );

            RichTextData labelInfo = new RichTextData(
                    "",
                    null,
                    null,
                    48f,
                    false,
                    0f,
                    null,
                    null,
                    offset,
                    0.2f
            );

            return new NLETextRichContent(
                    2,
                    "",
                    labelInfo,
                    0,
                    0,
                    false,
                    ListUtils.listOf( 0f,  0f,  0f,  1f),
                    true,
                    0f,
                    true,
                    false,
                    ListUtils.listOf( 1f,  1f),
                    ListUtils.listOf(
                            0f,
                            0f
                    ),
                    0f,
                    0,
                    0.04f,
                    0.15f,
                    0f,
                    0f,
                    0f,
                    -1f,
                    ListUtils.listOf( -1f, -1f),
                    0,
                    254,
                    ListUtils.listOf("", "", ""),
                    false,
                    "...",
                    "",
                    false,
                    false,
                    ListUtils.listOf( 0f,  0f,  1f,  1f),
                    ListUtils.listOf( 0f,  0f,  1f,  1f),
                    ListUtils.listOf( 0f,  0f,  1f,  1f),
                    false,
                    1f,
                    ListUtils.listOf( 0.5f, 0.7f, 1f, 0.8f),
                    true
            );
        }
    }
}
