package com.ss.android.ugc.aweme.creative.model.forward;

import java.io.Serializable;

/** A post picked to be forwarded into a new creation; the callers hand it on. */
public class ForwardMedia implements Serializable {
}
