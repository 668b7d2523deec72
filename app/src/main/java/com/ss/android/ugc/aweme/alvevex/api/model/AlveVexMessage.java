package com.ss.android.ugc.aweme.alvevex.api.model;

import java.io.Serializable;

/** A message that the server pushes to show a popup over a post; the callers hand it on. */
public class AlveVexMessage implements Serializable {
}
