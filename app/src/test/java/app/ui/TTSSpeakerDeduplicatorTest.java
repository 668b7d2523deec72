package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TTSSpeakerDeduplicatorTest {
    private static ReadTextEffectBean voice(String speakerId) {
        ReadTextEffectSpeakerExtra speaker = new ReadTextEffectSpeakerExtra();
        speaker.speakreID = speakerId;
        return new ReadTextEffectBean(new Effect(), speaker);
    }

    @Test
    public void keepsTheFirstVoiceOfEachSpeakerInOneAllTab() {
        ReadTextEffectBean first = voice("s1");
        ReadTextEffectBean second = voice("s2");
        ReadTextEffectBean repeat = voice("s1");
        List<List<ReadTextEffectBean>> tabs = new ArrayList<>();

        new TTSSpeakerDeduplicator(RuntimeEnvironment.getApplication(),
                Arrays.asList(first, second, repeat)).addSpeakerBean(tabs);

        assertEquals(1, tabs.size());
        assertEquals(Arrays.asList(first, second), tabs.get(0));
        assertEquals("all", first.category.key);
        assertNull(repeat.category);
    }
}
