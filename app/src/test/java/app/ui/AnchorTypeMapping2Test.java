package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnchorTypeMapping2Test {
    @Test
    public void resolvesAnAnchorTypeToItsSortGroupAndUnlistedTypesTo101() {
        assertEquals(12, AnchorTypeMapping2.resolveAnchorType(AnchorType4.TTS_VOICE.getTYPE()));
        assertEquals(15, AnchorTypeMapping2.resolveAnchorType(AnchorType4.PAID_COLLECTION.getTYPE()));
        assertEquals(100, AnchorTypeMapping2.resolveAnchorType(AnchorType4.NO_TYPE.getTYPE()));
        assertEquals(101, AnchorTypeMapping2.resolveAnchorType(AnchorType4.ANCHOR_BOOKTOK.getTYPE()));
    }
}
